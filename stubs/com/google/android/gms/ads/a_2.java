// Plain stand-in for the ad SDK's ad listener class, which no registry serves.
package com.google.android.gms.ads;

public class a_2 {
}
