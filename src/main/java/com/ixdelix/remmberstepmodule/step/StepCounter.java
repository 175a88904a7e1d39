/*
 * The interface of the step counting service (StepCounter.aidl), in the form the aidl tool gives it:
 * interface StepCounter { int getStepCount(); int getTodaySteps(); int getCurrentStep(); int getSportType();
 *   String getStepDate(); String getHourlySteps(); String getCalories(); String getStepHistory(); }
 */
package com.ixdelix.remmberstepmodule.step;

/**
 * Binder contract for the step counter service. The service extends StepCounterStub to answer
 * calls. asInterface gives clients either that same object or a Proxy that sends each call as a
 * Binder transaction.
 */
public interface StepCounter extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class StepCounterStub extends android.os.Binder implements com.ixdelix.remmberstepmodule.step.StepCounter {
        /**
         * Written as the interface token on every Proxy call and checked by enforceInterface in
         * onTransact. Both sides must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.ixdelix.remmberstepmodule.step.StepCounter";

        /** Construct the stub at attach it to the interface. */
        public StepCounterStub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it when client and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.ixdelix.remmberstepmodule.step.StepCounter interface,
         * generating a proxy if needed.
         */
        public static com.ixdelix.remmberstepmodule.step.StepCounter asInterface(android.os.IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder belongs to a stub in this process.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.ixdelix.remmberstepmodule.step.StepCounter))) {
                // In the same process the stub itself is returned, and calls run directly with no
                // parcels involved.
                return ((com.ixdelix.remmberstepmodule.step.StepCounter) iin);
            }
            // Otherwise each call is sent across processes through the wrapped binder.
            return new com.ixdelix.remmberstepmodule.step.StepCounter.StepCounterStub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub serves as its own binder; the Proxy returns the remote one instead.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers descriptor queries without a token check, as the Binder protocol
                // expects.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getStepCount: {
                    // Throws SecurityException if the caller's token is not DESCRIPTOR, so a
                    // parcel written for another interface never reaches the method.
                    data.enforceInterface(descriptor);
                    int _result = this.getStepCount();
                    // The header must come before the int, because the Proxy calls readException
                    // before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Offset 1; same layout as above, carrying the getTodaySteps value.
                case TRANSACTION_getTodaySteps: {
                    data.enforceInterface(descriptor);
                    int _result = this.getTodaySteps();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Offset 2; the int from getCurrentStep.
                case TRANSACTION_getCurrentStep: {
                    data.enforceInterface(descriptor);
                    int _result = this.getCurrentStep();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Offset 3; the int from getSportType.
                case TRANSACTION_getSportType: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSportType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // String results use writeString. A null string arrives as null on the client,
                // because readString returns null for it.
                case TRANSACTION_getStepDate: {
                    data.enforceInterface(descriptor);
                    String _result = this.getStepDate();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Offset 5; the string from getHourlySteps.
                case TRANSACTION_getHourlySteps: {
                    data.enforceInterface(descriptor);
                    String _result = this.getHourlySteps();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Offset 6; the string from getCalories.
                case TRANSACTION_getCalories: {
                    data.enforceInterface(descriptor);
                    String _result = this.getCalories();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Offset 7; the string from getStepHistory.
                case TRANSACTION_getStepHistory: {
                    data.enforceInterface(descriptor);
                    String _result = this.getStepHistory();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Codes not listed fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side side of the contract. Each method writes the token, sends the matching
         * TRANSACTION code and reads the reply. It holds no state beyond the remote binder.
         */
        private static class Proxy implements com.ixdelix.remmberstepmodule.step.StepCounter {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of StepCounter; returns the same token each call writes.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getStepCount() throws android.os.RemoteException {
                // Parcels come from a pool and are returned in finally, even when transact or
                // readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call: the calling thread waits for the
                    // service's reply. If the service process has died, transact throws a
                    // RemoteException.
                    mRemote.transact(StepCounterStub.TRANSACTION_getStepCount, _data, _reply, 0);
                    // Rethrows an exception the service wrote in place of the no-exception header;
                    // readInt runs only on success.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getTodaySteps() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Must send the same code that the stub's getTodaySteps case handles, or the
                    // reply would carry another method's value.
                    mRemote.transact(StepCounterStub.TRANSACTION_getTodaySteps, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentStep() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Offset 2 on both sides; the reply holds one int.
                    mRemote.transact(StepCounterStub.TRANSACTION_getCurrentStep, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSportType() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Offset 3 on both sides; the reply holds one int.
                    mRemote.transact(StepCounterStub.TRANSACTION_getSportType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getStepDate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Offset 4. readString may return null if the service returned null.
                    mRemote.transact(StepCounterStub.TRANSACTION_getStepDate, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getHourlySteps() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Offset 5; same string handling as getStepDate.
                    mRemote.transact(StepCounterStub.TRANSACTION_getHourlySteps, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getCalories() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Offset 6; the calorie value comes back as a string, not a number.
                    mRemote.transact(StepCounterStub.TRANSACTION_getCalories, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getStepHistory() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Offset 7; the history arrives as one string that the caller must parse.
                    mRemote.transact(StepCounterStub.TRANSACTION_getStepHistory, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order, and both stub and
         * proxy read these constants. A client whose numbering differed would reach the wrong
         * method.
         */
        static final int TRANSACTION_getStepCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getTodaySteps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getCurrentStep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getSportType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getStepDate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        /**
         * Example: getHourlySteps is FIRST_CALL_TRANSACTION + 5, the value its Proxy method sends
         * and its stub case matches.
         */
        static final int TRANSACTION_getHourlySteps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getCalories = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getStepHistory = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

    /** 今天的步数 */
    public int getStepCount() throws android.os.RemoteException;

    /** 今天的步数 */
    public int getTodaySteps() throws android.os.RemoteException;

    /** 今天的步数 */
    public int getCurrentStep() throws android.os.RemoteException;

    /** 昨天的步数 */
    public int getSportType() throws android.os.RemoteException;

    /** 今天各半小时步数（上传用 JSON） */
    public java.lang.String getStepDate() throws android.os.RemoteException;

    /** 今天各半小时步数（上传用 JSON） */
    public java.lang.String getHourlySteps() throws android.os.RemoteException;

    /** 今天消耗的千卡 */
    public java.lang.String getCalories() throws android.os.RemoteException;

    /** 今天的步数快照列表（JSON，TodayStepData） */
    public java.lang.String getStepHistory() throws android.os.RemoteException;

}
