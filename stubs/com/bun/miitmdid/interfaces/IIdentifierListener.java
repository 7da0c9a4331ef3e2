// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the callback that
// receives the id supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
