/*
 * Written out from the AIDL interface (Debian's aidl --lang=java), so the build needs no aidl step:
 *
 *   interface IFrogClient {
 *       void send(in FrogData data);      // parcelable com.bramenia.android.frog.model.FrogData
 *       void flush();
 *       void beginSession(String sessionName);
 *       void endSession(String sessionName);
 *   }
 */
package com.bramenia.android.frog;
public interface IFrogClient extends android.os.IInterface
{
  /** Default implementation for IFrogClient. */
  public static class Default implements com.bramenia.android.frog.IFrogClient
  {
    @Override public void send(com.bramenia.android.frog.model.FrogData data) throws android.os.RemoteException
    {
    }
    @Override public void flush() throws android.os.RemoteException
    {
    }
    @Override public void beginSession(java.lang.String sessionName) throws android.os.RemoteException
    {
    }
    @Override public void endSession(java.lang.String sessionName) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.bramenia.android.frog.IFrogClient
  {
    /**
     * Both sides must use this exact string as the interface token; enforceInterface rejects a
     * call carrying any other.
     */
    private static final java.lang.String DESCRIPTOR = "com.bramenia.android.frog.IFrogClient";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.bramenia.android.frog.IFrogClient interface,
     * generating a proxy if needed.
     */
    public static com.bramenia.android.frog.IFrogClient asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, not a proxy.
      if ((obj==null)) {
        return null;
      }
      // In the same process the Stub itself comes back, so calls are direct and nothing is
      // parceled.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.bramenia.android.frog.IFrogClient))) {
        return ((com.bramenia.android.frog.IFrogClient)iin);
      }
      return new com.bramenia.android.frog.IFrogClient.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the descriptor query that tells which interface a binder carries.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_send:
        {
          data.enforceInterface(descriptor);
          com.bramenia.android.frog.model.FrogData _arg0;
          // Reads the 1/0 null marker that Proxy.send writes before the object; the reads must
          // follow the writes in the same order.
          if ((0!=data.readInt())) {
            _arg0 = com.bramenia.android.frog.model.FrogData.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.send(_arg0);
          // Lets the caller's readException see that the call succeeded.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_flush:
        {
          data.enforceInterface(descriptor);
          this.flush();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_beginSession:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.beginSession(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_endSession:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.endSession(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which returns false for them.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.bramenia.android.frog.IFrogClient
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * Flags 0 makes this a blocking two-way call that returns only after the remote method has
       * run.
       */
      @Override public void send(com.bramenia.android.frog.model.FrogData data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // False means the remote did not handle this code; the call then goes to the default
          // implementation when one is set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().send(data);
            return;
          }
          _reply.readException();
        }
        finally {
          // The parcels come from a shared pool and go back on every path, exceptions included.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void flush() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_flush, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().flush();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void beginSession(java.lang.String sessionName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(sessionName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_beginSession, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().beginSession(sessionName);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void endSession(java.lang.String sessionName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(sessionName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_endSession, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().endSession(sessionName);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.bramenia.android.frog.IFrogClient sDefaultImpl;
    }
    /**
     * Codes follow the declaration order and both sides must agree, so a new method goes at the
     * end, never in between.
     */
    static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_flush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_beginSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_endSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Only the first non-null implementation is kept and later calls return false; it is shared by
     * every proxy in the process.
     */
    public static boolean setDefaultImpl(com.bramenia.android.frog.IFrogClient impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.bramenia.android.frog.IFrogClient getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void send(com.bramenia.android.frog.model.FrogData data) throws android.os.RemoteException;
  public void flush() throws android.os.RemoteException;
  public void beginSession(java.lang.String sessionName) throws android.os.RemoteException;
  public void endSession(java.lang.String sessionName) throws android.os.RemoteException;
}
