/*
 * Defines a persistent subtype of EvaluacionFinalizadaConRespuestas that declares no fields of its
 * own. It registers empty field metadata with JDOImplHelper and reports the same managed field
 * count as its superclass. It forwards every field index to the superclass for providing,
 * replacing and copying. Instances it creates for a StateManager start with LOAD_REQUIRED flags,
 * so the inherited accessors consult that StateManager.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class CuestionarioFinalizado extends EvaluacionFinalizadaConRespuestas implements PersistenceCapable {
	
	/*********************C O N S T R U C T O R**********************/
	
	public CuestionarioFinalizado(){}

	/** JDO Generated fields **/
	private static final int jdoInheritedFieldCount = EvaluacionFinalizadaConRespuestas.jdoGetManagedFieldCount();
	private static final String[] jdoFieldNames = new String[0];
	private static final Class[] jdoFieldTypes = new Class[0];
	private static final byte[] jdoFieldFlags = new byte[0];
	private static final Class jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.EvaluacionFinalizadaConRespuestas");

	static {
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.CuestionarioFinalizado"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new CuestionarioFinalizado());
	}

	protected static int jdoGetManagedFieldCount() {
		// Adds zero because no fields are declared here, so a subclass's indices begin exactly
		// where the superclass's end.
		return jdoInheritedFieldCount + 0;
	} // end of jdoGetManagedFieldCount

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		CuestionarioFinalizado result = new CuestionarioFinalizado();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	} // end of jdoNewInstance

	public PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		CuestionarioFinalizado result = new CuestionarioFinalizado();
		result.jdoCopyKeyFieldsFromObjectId(obj);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	} // end of jdoNewInstance

	public void jdoProvideField(int index) {
		StateManager sm = this.jdoStateManager;
		// With no cases, every index, valid or not, is forwarded to the superclass, which decides
		// whether it is known.
		switch (index - jdoInheritedFieldCount) {
			default:
				super.jdoProvideField(index);
		}
	} // end of jdoProvideField

	public void jdoReplaceField(int index) {
		StateManager sm = this.jdoStateManager;
		switch (index - jdoInheritedFieldCount) {
			default:
				super.jdoReplaceField(index);
		}
	} // end of jdoReplaceField

	protected final void jdoCopyField(CuestionarioFinalizado finalizado, int index) {
		switch (index - jdoInheritedFieldCount) {
			default:
				super.jdoCopyField(finalizado, index);
		}
	} // end of jdoCopyField

	public void jdoCopyFields(Object obj, int[] indices) {
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		// The instanceof check limits copying to this type, while each index still reaches only
		// inherited fields through jdoCopyField.
		if (!(obj instanceof CuestionarioFinalizado)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		CuestionarioFinalizado other = (CuestionarioFinalizado)obj;
		// Both instances must share one StateManager, or the copy is refused before any field
		// changes.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < indices.length; i++) {
			jdoCopyField(other, indices[i]);
		}
	} // end of jdoCopyFields
}
