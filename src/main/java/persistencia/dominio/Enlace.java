/*
 * Extends Link with one more field, aula, numbered just after every field Link manages, so it
 * joins the same JDO field exchange. Each JDO method handles aula's number itself and passes any
 * other number to Link's version. The state manager and flags live in fields inherited from Link.
 * The static block takes the offset from Link and registers this class with Link as its
 * superclass.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Enlace extends Link implements ClaseDominio, PersistenceCapable{


    private Aula aula;


    /*** Metodo Constructor ***/
    public Enlace (){
       // Link's constructor runs first. This line then gives the instance a fresh id through
       // Link's setter.
       super.setId(OidGenerator.getNewId());

    }




    public Aula getAula () {
        return jdoGetaula(this);
    }


    public void setAula (Aula aula) {
       jdoSetaula(this, aula);
    }








	/**
	 * Set from Link.jdoGetManagedFieldCount(). If Link manages N fields, aula is field N and all
	 * lower numbers belong to Link.
	 */
	private static final int jdoInheritedFieldCount;

	private static final String[] jdoFieldNames;

	private static final Class[] jdoFieldTypes;

	private static final byte[] jdoFieldFlags;

	private static final Class jdoPersistenceCapableSuperclass;

	static {

		jdoInheritedFieldCount = Link.jdoGetManagedFieldCount();
		jdoFieldNames = new String[] {

			"aula"

		};
		jdoFieldTypes = new Class[] {

			sunjdo$classForName$("persistencia.dominio.Aula")

		};
		jdoFieldFlags = new byte[] {26};
		jdoPersistenceCapableSuperclass = Link.sunjdo$classForName$("persistencia.dominio.Link");
		// Registering builds one Enlace, so loading the class also draws an id from OidGenerator.
		JDOImplHelper.registerClass(Link.sunjdo$classForName$("persistencia.dominio.Enlace"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Enlace());
	}

	

	/**
	 * Returns Link's count plus one, for aula.
	 */
	protected static int jdoGetManagedFieldCount() {

		return jdoInheritedFieldCount + 1;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager arg1) {
	Enlace result = new Enlace();
	result.jdoFlags = LOAD_REQUIRED;
	result.jdoStateManager = arg1;
	return result;
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager arg1, Object arg2) {

		Enlace result = new Enlace();

		result.jdoCopyKeyFieldsFromObjectId(arg2);

		result.jdoFlags = LOAD_REQUIRED;

		result.jdoStateManager = arg1;

		return result;
	}

	/**
	 * Subtracting the offset maps aula's number to case 0. Any other number is passed unchanged to
	 * Link's jdoProvideField.
	 */
	public void jdoProvideField(int arg1) {
	StateManager sm = jdoStateManager;
	switch (arg1 - jdoInheritedFieldCount) {
	case (0):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		sm.providedObjectField(this, arg1, aula);

		break;

	default:

		super.jdoProvideField(arg1);

		break;

	}

	}

	public void jdoReplaceField(int arg1) {
	StateManager sm = jdoStateManager;
	switch (arg1 - jdoInheritedFieldCount) {
	case (0):
		if (sm == null) {

			throw new IllegalStateException("arg0.jdoStateManager");

		}

		aula = (Aula) sm.replacingObjectField(this, arg1);

		break;

	default:

		super.jdoReplaceField(arg1);

		break;

	}

	}

	protected final void jdoCopyField(Enlace arg1, int arg2) {
	switch (arg2 - jdoInheritedFieldCount) {
	case (0):
		if (arg1 == null) {

			throw new IllegalArgumentException("arg1");

		}

		aula = arg1.aula;

		break;

	default:

		super.jdoCopyField(arg1, arg2);

		break;

	}

	}

	/**
	 * Checks the manager held in the field inherited from Link, and the cast on other reads that
	 * same inherited field. Each listed number then goes through jdoCopyField, which passes
	 * numbers other than aula's to Link.
	 */
	public void jdoCopyFields(Object arg1, int[] arg2) {
	if (super.jdoStateManager == null) {

		throw new IllegalStateException("arg0.jdoStateManager");

	}

	if (!(arg1 instanceof Enlace)) {

		throw new IllegalArgumentException("arg1");

	}

	if (arg2 == null) {

		throw new IllegalArgumentException("arg2");

	}

	Enlace other = (Enlace) arg1;

	if (((Link) other).jdoStateManager != super.jdoStateManager) {

		throw new IllegalArgumentException("arg1.jdoStateManager");

	}
	for (int i = 0; i < arg2.length; i++) {

		jdoCopyField(other, arg2[i]);

	}

	}

	/**
	 * There is no jdoFlags check. When a manager is attached, it is asked on every read whether
	 * aula is loaded.
	 */
	private static final Aula jdoGetaula(Enlace arg1) {

		StateManager sm =  ((Link) arg1).jdoStateManager;

		if (sm == null) {

			return arg1.aula;

		}

		if (sm.isLoaded(arg1, jdoInheritedFieldCount + 0)) {

			return arg1.aula;

		}

		return (Aula) sm.getObjectField(arg1, jdoInheritedFieldCount + 0, arg1.aula);

	}

	private static final void jdoSetaula(Enlace arg1, Aula arg2) {

		StateManager sm =  ((Link) arg1).jdoStateManager;

		if (sm == null) {

			arg1.aula = arg2;

			return;
		}

		// The manager receives the old and the new Aula and performs the assignment itself.
		sm.setObjectField(arg1, jdoInheritedFieldCount + 0, arg1.aula, arg2);

	}

}
