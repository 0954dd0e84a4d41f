// Stand-in for the StartApp SDK (see README).
package com.startapp.android.publish;

public class Ad {
}
