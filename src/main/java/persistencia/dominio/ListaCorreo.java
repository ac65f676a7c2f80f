/*
 * Extends the CuentaCorreo mail account into a list that holds a Set of member accounts and an
 * optional Aula, and reads and writes both fields through the same state-manager-aware
 * jdoGet/jdoSet pattern as its parent. Its two fields are numbered after those CuentaCorreo
 * manages. The index-based provide, replace and copy methods handle those two indices and pass
 * every other index up to CuentaCorreo. The static block registers the class with JDOImplHelper,
 * naming CuentaCorreo as its persistent superclass.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class ListaCorreo extends CuentaCorreo implements ClaseDominio, PersistenceCapable {
	
	/**
	 * cuentaListaCorreos son las cuentas de correo de la lista
	 **/
	 private Set cuentaListaCorreos;
     private Aula aula;

     /**
      * super() runs first; then the set starts empty, aula starts null, and a new id from
      * OidGenerator is stored through the inherited setId.
      */
     public ListaCorreo( ) {
        super( );
        
 		jdoSetcuentaListaCorreos(this,new HashSet());
		jdoSetaula(this,null);
		
	    setId(OidGenerator.getNewId());
    }

	public Set getCuentaListaCorreos() {
		return jdoGetcuentaListaCorreos(this);
	}

	public void setCuentaListaCorreos(Set cuentaListaCorreos) {
		jdoSetcuentaListaCorreos(this,cuentaListaCorreos);
	}
	

    public void setAula(Aula aula) {
		jdoSetaula(this,aula);
    }
    public Aula getAula() {
        return jdoGetaula(this);
    }

	// Begin: delegating methods
	

	private static final int jdoInheritedFieldCount = CuentaCorreo
			.jdoGetManagedFieldCount();

	/**
	 * aula takes the first index after the fields CuentaCorreo manages and cuentaListaCorreos the
	 * next, offset by jdoInheritedFieldCount, which is initialized before the static block below.
	 * Were that count 3, aula would be index 3 and cuentaListaCorreos 4.
	 */
	private static final String[] jdoFieldNames = new String[] { "aula",
			"cuentaListaCorreos" };

	private static final Class[] jdoFieldTypes = new Class[] {
			sunjdo$classForName$("persistencia.dominio.Aula"),
			sunjdo$classForName$("java.util.Set") };

	private static final byte[] jdoFieldFlags = new byte[] { 26, 26 };

	private static final Class jdoPersistenceCapableSuperclass = CuentaCorreo
			.sunjdo$classForName$("persistencia.dominio.CuentaCorreo");

	static {
		// Registration passes a fresh ListaCorreo, so its constructor and CuentaCorreo's run once
		// during class initialization.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.ListaCorreo"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new ListaCorreo());
	}

	/**
	 * Adds this class's two fields to the inherited count.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 2;
	}

	/**
	 * The result is typed CuentaCorreo, and its inherited jdoFlags and jdoStateManager are set
	 * directly, without going through jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		CuentaCorreo result = new ListaCorreo();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		CuentaCorreo result = new ListaCorreo();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * After subtracting the inherited count, 0 selects aula and 1 selects cuentaListaCorreos;
	 * every other index, lower or higher, goes to CuentaCorreo.jdoProvideField.
	 */
	public void jdoProvideField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, aula);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, index, cuentaListaCorreos);
			return;
		default:
			super.jdoProvideField(index);
			return;
		}
	}

	/**
	 * Uses the same split as jdoProvideField, casting the replaced value to Aula or Set.
	 */
	public void jdoReplaceField(int index) {
		StateManager sm = jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			aula = (Aula) sm.replacingObjectField(this, index);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			cuentaListaCorreos = (Set) sm.replacingObjectField(this, index);
			return;
		default:
			super.jdoReplaceField(index);
			return;
		}
	}

	/**
	 * Copies the two own fields by reference and casts obj to CuentaCorreo for inherited indices;
	 * a null obj is checked here only for the two own fields.
	 */
	protected final void jdoCopyField(ListaCorreo obj, int index) {
		switch (index - jdoInheritedFieldCount) {
		case 0:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			aula = obj.aula;
			return;
		case 1:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			cuentaListaCorreos = obj.cuentaListaCorreos;
			return;
		default:
			super.jdoCopyField((CuentaCorreo) obj, index);
			return;
		}
	}

	/**
	 * Requires obj to be a ListaCorreo managed by the same state manager before any index is
	 * copied.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof ListaCorreo))
			throw new IllegalArgumentException("arg1");
		if (indices == null)
			throw new IllegalArgumentException("arg2");
		ListaCorreo other = (ListaCorreo) obj;
		if (other.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < indices.length; ++i)
			jdoCopyField(other, indices[i]);
	}

	/**
	 * Reads aula directly when there is no state manager or the field is loaded; otherwise the
	 * state manager supplies it at index inherited count + 0.
	 */
	private final static Aula jdoGetaula(ListaCorreo sub) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			return sub.aula;
		if (sm.isLoaded(sub, jdoInheritedFieldCount + 0))
			return sub.aula;
		return (Aula) sm.getObjectField(sub, jdoInheritedFieldCount + 0,
				sub.aula);
	}

	private final static void jdoSetaula(ListaCorreo sub, Aula o) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			sub.aula = o;
		else
			sm.setObjectField(sub, jdoInheritedFieldCount + 0, sub.aula, o);
	}

	private final static Set jdoGetcuentaListaCorreos(ListaCorreo sub) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			return sub.cuentaListaCorreos;
		if (sm.isLoaded(sub, jdoInheritedFieldCount + 1))
			return sub.cuentaListaCorreos;
		return (Set) sm.getObjectField(sub, jdoInheritedFieldCount + 1,
				sub.cuentaListaCorreos);
	}

	/**
	 * Once a state manager is attached, every write of the set reaches it with the old and new
	 * Set.
	 */
	private final static void jdoSetcuentaListaCorreos(ListaCorreo sub, Set o) {
		StateManager sm = sub.jdoStateManager;
		if (sm == null)
			sub.cuentaListaCorreos = o;
		else
			sm.setObjectField(sub, jdoInheritedFieldCount + 1,
					sub.cuentaListaCorreos, o);
	}
	// End: delegating methods
}
