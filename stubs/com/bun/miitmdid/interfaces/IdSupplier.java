// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the supplier of the
// device ids, with the members OaidHelper calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
