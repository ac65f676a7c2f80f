// JPOX 1.0.4's second-class java.sql.Date and java.sql.Timestamp, but as TJDO did, a date read from one
// stored object can be assigned to another: StateManagerImpl.setObjectField refuses a value whose
// getOwner() is set ("Cannot share owned second-class objects"), and a value with no owner is copied
// into a wrapper of the new owner (StateManagerImpl.newSCOInstance) when it is stored. The wrapper
// still marks its own field dirty when changed in place. com.triactive.jdo.PersistenceManagerFactoryImpl
// registers them with JPOX's TypeManager.
package org.jpox.sco;

public class FechasTJDO {

    public static class Fecha extends SqlDate {

        public Fecha(Object duenio, String campo) {
            super(duenio, campo);
        }

        /**
         * JPOX's SqlDate returns its owner here; reporting none lets the date be copied to another
         * object.
         */
        public Object getOwner() {
            return null;
        }
    }

    public static class FechaHora extends SqlTimestamp {

        public FechaHora(Object duenio, String campo) {
            super(duenio, campo);
        }

        public Object getOwner() {
            return null;
        }
    }
}
