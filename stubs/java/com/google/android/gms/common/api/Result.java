/* Stand-in for Play services' Result (com.google.android.gms.common.api). */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
