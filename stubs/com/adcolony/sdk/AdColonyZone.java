// Stand-in for the AdColony SDK (see README): the zone a request was not filled for.
package com.adcolony.sdk;

public final class AdColonyZone {
}
