/*
 * Represents a kind of page property that adds no stored fields and hands all persistence work to
 * PropiedadPagina. Field numbers are offset by the parent's managed count, and since this class
 * manages none, every switch falls to its default and calls the parent.
 */
package persistencia.dominio;

import persistencia.OidGenerator;

public class ColorFondo extends PropiedadPagina implements ClaseDominio, javax.jdo.spi.PersistenceCapable{

	/**
	 * Assigns a fresh id through the parent's setId; the prototype registered in the static block
	 * also takes one.
	 */
	public ColorFondo(){
        super.setId(OidGenerator.getNewId());
	}

	/*
	 * JDO
	 */

	private static final int jdoInheritedFieldCount = PropiedadPagina.jdoGetManagedFieldCount();

	/**
	 * Adds zero, so a subclass would number its fields right after PropiedadPagina's.
	 */
	protected static int jdoGetManagedFieldCount() { 
		return (0 +jdoInheritedFieldCount);
	}
	
	private static final String[] jdoFieldNames = { };

	private static final Class[] jdoFieldTypes = { }; 

	private static final byte[] jdoFieldFlags = new byte[]{};

	/**
	 * Names the parent as persistent superclass so the JDO registry links this class's metadata to
	 * it.
	 */
	private static final Class jdoPersistenceCapableSuperclass = PropiedadPagina.sunjdo$classForName$("persistencia.dominio.PropiedadPagina");

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
		ColorFondo tmp = new ColorFondo();
		tmp.jdoFlags = LOAD_REQUIRED;
		tmp.jdoStateManager = sm; 
		return tmp;
	}


	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object oid) {
		ColorFondo tmp = new ColorFondo();
		tmp.jdoCopyKeyFieldsFromObjectId(oid);
		tmp.jdoFlags = LOAD_REQUIRED;
		tmp.jdoStateManager = sm;
		return tmp;
	}

	public void jdoProvideField(int field) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (field - jdoInheritedFieldCount) {
			default: super.jdoProvideField(field);	
			break;
		}
	}

	public void jdoReplaceField(int field) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (field - jdoInheritedFieldCount) {
			default: super.jdoReplaceField(field);
			break;
		}
	}

	protected final void jdoCopyField(ColorFondo ori, int fld) {
		switch (fld - jdoInheritedFieldCount) {
		   default: super.jdoCopyField(ori, fld);
				    break;
		}
	}

	/**
	 * Requires a shared manager, a ColorFondo source and a non-null array; each number then
	 * reaches the parent through jdoCopyField.
	 */
	public void jdoCopyFields(Object other, int[] fields) {
		if (super.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		if (!(other instanceof ColorFondo)) throw new IllegalArgumentException("arg1");
		if (fields == null) throw new IllegalArgumentException("arg2");
		ColorFondo ori = (ColorFondo) other;
		if (ori.jdoStateManager != super.jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
		int length = fields.length;
		for (int i = 0; i < length; i++) { jdoCopyField(ori, fields[i]); }
	}
	
	static {
		// Registers empty field arrays plus a prototype instance when the class loads.
		javax.jdo.spi.JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ColorFondo"), 
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ColorFondo());
	}
	
}
