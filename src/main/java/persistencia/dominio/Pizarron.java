/*
 * Defines a Comunicacion subtype that adds no persistent fields of its own. Its JDO hooks create
 * Pizarron instances and pass every field index on to Comunicacion. Its static state registers the
 * class with JDOImplHelper as having zero fields beyond the inherited ones.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Pizarron extends Comunicacion implements ClaseDominio, PersistenceCapable {
	
	 /**
	  * After the superclass constructor runs, a fresh id from OidGenerator is set, so each new
	  * instance takes one id, including the registration prototype.
	  */
	 public Pizarron ( ){
		 super();
		 // Genera el id
		 this.setId( OidGenerator.getNewId() );
	 }

	public PersistenceCapable jdoNewInstance(StateManager sm){
		Comunicacion result = new Pizarron();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, java.lang.Object oid){
		Comunicacion result = new Pizarron();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	
	/**
	 * Every index falls to the default branch because this class owns no fields; Comunicacion
	 * resolves and validates it.
	 */
	public void jdoProvideField(int indice){
		StateManager sm = super.jdoStateManager;
		switch(indice - jdoInheritedFieldCount)
		{
		default:
			super.jdoProvideField(indice);
			return;
		}
	}

	public void jdoReplaceField(int indice){
	    StateManager sm = super.jdoStateManager;
		switch(indice - jdoInheritedFieldCount)
		{
		default:
			super.jdoReplaceField(indice);
			return;
		}
	}

	protected final void jdoCopyField(Pizarron obj, int indice){
		switch(indice - jdoInheritedFieldCount)
		{
		default:
			super.jdoCopyField( obj, indice);
			return;
		} 
	}

	/**
	 * The checks follow the same rules as the superclass but require obj to be a Pizarron, so the
	 * overload taking Pizarron is chosen for each copy.
	 */
	public void jdoCopyFields(java.lang.Object obj, int[] indices){
		if (super.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Pizarron)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		Pizarron other = (Pizarron)obj;
		if (other.jdoStateManager != super.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < indices.length; i++)
			jdoCopyField(other, indices[i]);
	}

	protected static int jdoGetManagedFieldCount(){
		return jdoInheritedFieldCount + 0 ;
	}

	/**
	 * Static fields initialize in textual order before the static block, so the inherited count
	 * and the empty arrays are already set when registerClass reads them.
	 */
	private static final int jdoInheritedFieldCount = Comunicacion.jdoGetManagedFieldCount();
	private static final String[] jdoFieldNames = {  };
	private static final Class[] jdoFieldTypes = {  };
	private static final byte[] jdoFieldFlags = {  };
	private static final Class jdoPersistenceCapableSuperclass = Comunicacion.sunjdo$classForName$("persistencia.dominio.Comunicacion");
	
	static{
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Pizarron"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Pizarron());
	}
	
	
}
