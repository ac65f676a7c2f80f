/*
 * Makes this Comunicacion subtype a JDO persistence-capable class that declares no persistent
 * fields of its own and draws a new id whenever it is constructed. Its static block first reads
 * how many fields Comunicacion manages, then registers the class with JDOImplHelper. Every field
 * index then falls to the default branches, which pass provide, replace and copy requests up to
 * Comunicacion.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Anotador extends Comunicacion implements ClaseDominio , PersistenceCapable {

    /**
     * The constructor takes a fresh id from OidGenerator through setId. Each instance built here,
     * in jdoNewInstance or by the static registration, therefore uses up one id.
     */
    public Anotador() {
    	setId(OidGenerator.getNewId());
    }
    
	 private static final int jdoInheritedFieldCount;
	    private static final String jdoFieldNames[] = {  };
	    private static final Class jdoFieldTypes[] = {  };
	    private static final byte jdoFieldFlags[] = {  };
	    private static final Class jdoPersistenceCapableSuperclass = persistencia.dominio.Comunicacion.class;
	    
	    static {
	         // This must be assigned before registerClass runs, because jdoGetManagedFieldCount
	         // and the field switches use it as the offset where this class's own indexes would
	         // start.
	         jdoInheritedFieldCount = persistencia.dominio.Comunicacion.jdoGetManagedFieldCount();
	         JDOImplHelper.registerClass(persistencia.dominio.Anotador.class, jdoFieldNames,
	                                     jdoFieldTypes, jdoFieldFlags,
	                                     jdoPersistenceCapableSuperclass,
	                                     new persistencia.dominio.Anotador());
	    }
		
		    protected static int jdoGetManagedFieldCount() {
		        return persistencia.dominio.Anotador.jdoInheritedFieldCount + 0;
		    }
		    
		   
		    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		        persistencia.dominio.Anotador persistencecapable = new persistencia.dominio.Anotador();
		        persistencecapable.jdoFlags = LOAD_REQUIRED;
		        persistencecapable.jdoStateManager = stateManager;
		        return persistencecapable;
		    }
		    
		    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object obj) {
		        persistencia.dominio.Anotador persistencecapable = new persistencia.dominio.Anotador();
		        persistencecapable.jdoCopyKeyFieldsFromObjectId(obj);
		        persistencecapable.jdoFlags = LOAD_REQUIRED;
		        persistencecapable.jdoStateManager = stateManager;
		        return persistencecapable;
		    }
		    
		
		    public void jdoProvideField(int i) {
		    	StateManager stateManager = super.jdoStateManager;
		        // No cases follow the subtraction of the inherited count, so every index goes to
		        // Comunicacion. An inherited index i gives a negative value here and is handled by
		        // the superclass.
		        switch(i - persistencia.dominio.Anotador.jdoInheritedFieldCount) {
		        default:
		             super.jdoProvideField(i);
		       }
		    }
		    
		    public void jdoReplaceField(int i) {
	        StateManager stateManager = super.jdoStateManager;
	        switch (i - persistencia.dominio.Anotador.jdoInheritedFieldCount) {
	        default:
	            super.jdoReplaceField(i);
	       }
		}
		    
		   
		    protected final void jdoCopyField(persistencia.dominio.Anotador anotador, int i) {
		        switch(i - persistencia.dominio.Anotador.jdoInheritedFieldCount) {
		        default:
		             super.jdoCopyField(anotador, i);			        
		        }
		    }
		

		    public void jdoCopyFields(Object obj, int[] list) {
	        if(super.jdoStateManager == null)
	            throw new IllegalStateException("arg0.jdoStateManager");
	        if(!(obj instanceof persistencia.dominio.Anotador))
	            throw new IllegalArgumentException("arg1");
	        if(list == null)
	            throw new IllegalArgumentException("arg2");
	        persistencia.dominio.Anotador anotador = (persistencia.dominio.Anotador)obj;
	        // Both objects must share one state manager. The cast reaches the jdoStateManager
	        // field that Comunicacion declares.
	        if(((persistencia.dominio.Comunicacion)anotador).jdoStateManager != super.jdoStateManager)
	            throw new IllegalArgumentException("arg1.jdoStateManager");
	        int j = list.length;
	        for(int k = 0; k < j; k++)
	            jdoCopyField(anotador, list[k]);
	    }

	}
