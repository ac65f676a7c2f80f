/*
 * Extends Carpeta as a JDO persistence-capable subclass with no managed fields of its own, built
 * exactly like Material. It registers empty field tables and forwards every field number to
 * Carpeta. jdoNewInstance builds MaterialAdicional objects. jdoCopyFields checks that the source
 * is a MaterialAdicional under the same StateManager before Carpeta copies each field.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Carpeta raiz del material adicional de un aula (Aula.materialAdicional).
 * No agrega campos a los de Carpeta.
 */
public class MaterialAdicional extends Carpeta implements ClaseDominio, PersistenceCapable {

	/**
	 * Sets the id through Carpeta's setId once Carpeta's constructor has finished.
	 */
	public MaterialAdicional() {
		setId(OidGenerator.getNewId());
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final int jdoInheritedFieldCount = Carpeta.jdoGetManagedFieldCount();
	/**
	 * Empty tables: no field names, types or flags beyond Carpeta's.
	 */
	private static final String[] jdoFieldNames = new String[] {};
	private static final Class[] jdoFieldTypes = new Class[] {};
	private static final byte[] jdoFieldFlags = new byte[] {};
	private static final Class jdoPersistenceCapableSuperclass = Carpeta.sunjdo$classForName$("persistencia.dominio.Carpeta");

	static {
		// Registration at class load builds one MaterialAdicional, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(Carpeta.sunjdo$classForName$("persistencia.dominio.MaterialAdicional"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new MaterialAdicional());
	}

	/**
	 * Same value as Carpeta's count, since no fields are added here.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 0;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		MaterialAdicional result = new MaterialAdicional();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		// The empty key-copy hook means oid sets no field.
		MaterialAdicional result = new MaterialAdicional();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * All numbers fall to the default branch and are handled by Carpeta.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			default: super.jdoProvideField(f);
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			default: super.jdoReplaceField(f);
		}
	}

	protected final void jdoCopyField(MaterialAdicional obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			default: super.jdoCopyField(obj, f);
		}
	}

	/**
	 * A Material with the same manager is rejected here: the source must be a MaterialAdicional.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof MaterialAdicional)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		MaterialAdicional other = (MaterialAdicional) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

}
