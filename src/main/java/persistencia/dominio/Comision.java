/*
 * Models a commission as a kind of Aula that adds a tutor mail account, a maximum capacity and a
 * set of participant links, and makes these three fields persistent through the JDO StateManager
 * protocol. The public getters and setters never touch the fields themselves. They call private
 * static accessors, which read or write the field directly when no StateManager is attached and
 * otherwise let the manager load or record the value. The static block registers field names,
 * types and flags with JDOImplHelper. jdoProvideField, jdoReplaceField and jdoCopyFields move
 * values by absolute field number and hand numbers outside this class's range to Aula.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Comision extends Aula implements ClaseDominio, PersistenceCapable {
	
	public Comision(){
		// Each accessor call below assigns the field directly when jdoStateManager is null. Every
		// construction asks OidGenerator for a new id, and that includes the registration
		// prototype and each jdoNewInstance.
		super();
		jdoSetparticipanteComisiones(this, new HashSet<ParticipanteComision>());
		jdoSetcuentaTutor(this, null);
		jdoSetcupo(this, 0);
		super.setId(OidGenerator.getNewId());
	}
	/*************************************************************
	 * 									 						 *
	 * 			AGREGACION (*) CON ParticipanteComision 		 * 
	 * 															 *
	 *************************************************************/
	/*
	 * Atributos
	 */
	private Set participanteComisiones; //Set<ParticipanteComision>
	/*
	 * getters y setters
	 */
	public Set getParticipanteComisiones() {
		return jdoGetparticipanteComisiones(this);
	}

	public void setParticipanteComisiones(Set set) {
		jdoSetparticipanteComisiones(this, set);
	}
	
	/*************************************************************
	 * 									 						 *
	 * 			ASOCIACION CON CuentaCorreo 					 * 
	 * 															 *
	 *************************************************************/
	/*
	 * Atributos
	 */
	private CuentaCorreo cuentaTutor; //Un correo por comisión
	/*
	 * getters y setters
	 */
	public void setCuentaTutor(CuentaCorreo cuentaCorreo) {
		jdoSetcuentaTutor(this, cuentaCorreo);
	}
	
	public CuentaCorreo getCuentaTutor() {
		return jdoGetcuentaTutor(this);
	}
	
	/*
	 * Otros atributos
	 */
	private int cupo; // Maximo permitido
	
	
	/*
	 * getters y setters
	 */
	public int getCupo() {
		return jdoGetcupo(this);
	}
	
	public void setCupo(int cupo) {
		jdoSetcupo(this, cupo);
	}
	
	/*
	 * Soporte de persistencia JDO: metadatos de campos y acceso mediado por el StateManager
	 */
	private static final int jdoInheritedFieldCount = Aula
			.jdoGetManagedFieldCount();
	/**
	 * This order fixes the relative field numbers: 0 is cuentaTutor, 1 is cupo and 2 is
	 * participanteComisiones. jdoFieldTypes and jdoFieldFlags must follow the same order, and
	 * every switch and accessor below relies on it.
	 */
	private static final String[] jdoFieldNames = new String[] { "cuentaTutor",
			"cupo", "participanteComisiones" };
	private static final Class[] jdoFieldTypes = new Class[] {
			sunjdo$classForName$("persistencia.dominio.CuentaCorreo"),
			Integer.TYPE,
			sunjdo$classForName$("java.util.Set") };
	/**
	 * Holds one flag byte per field, in the same order as jdoFieldNames.
	 */
	private static final byte[] jdoFieldFlags = new byte[] { 26, 21, 26 };
	private static final Class jdoPersistenceCapableSuperclass = Aula
			.sunjdo$classForName$("persistencia.dominio.Aula");

	static {
		// jdoInheritedFieldCount is declared above this block, so it is already initialised when
		// the prototype instance is registered.
		JDOImplHelper
				.registerClass(
						Aula.sunjdo$classForName$("persistencia.dominio.Comision"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass,
						new Comision());
	}

	protected static int jdoGetManagedFieldCount() {
		// Lets a subclass compute its own offset. For example, if Aula manages 4 fields,
		// Comision's fields are 4, 5 and 6, and this returns 7.
		return Comision.jdoInheritedFieldCount + 3;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		Comision comision = new Comision();
		((Aula) comision).jdoFlags = LOAD_REQUIRED;
		((Aula) comision).jdoStateManager = stateManager;
		return comision;
	}

	public PersistenceCapable jdoNewInstance(
			StateManager stateManager, Object oid) {
		Comision comision = new Comision();
		// Fills the key fields from the object id before the manager and flags are attached.
		comision.jdoCopyKeyFieldsFromObjectId(oid);
		((Aula) comision).jdoFlags = LOAD_REQUIRED;
		((Aula) comision).jdoStateManager = stateManager;
		return comision;
	}

	public void jdoProvideField(int fieldNumber) {
		StateManager stateManager = super.jdoStateManager;
		// Subtracting the inherited count turns the absolute number into this class's index. With
		// Aula managing 4 fields, field 5 gives case 1 (cupo), while field 2 gives -2 and falls
		// through to Aula.
		switch (fieldNumber - Comision.jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber,
					this.cuentaTutor);
			return;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedIntField(this, fieldNumber, this.cupo);
			return;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber,
					this.participanteComisiones);
			return;
		}
		// Any index other than 0 to 2 belongs to a superclass.
		super.jdoProvideField(fieldNumber);
	}

	public void jdoReplaceField(int fieldNumber) {
	    StateManager stateManager = super.jdoStateManager;
	    // Works as the mirror of jdoProvideField: the manager supplies the new value, and the cast
	    // expects it to have the field's declared type.
	    switch (fieldNumber - Comision.jdoInheritedFieldCount) {
	        case 0:
	          if (stateManager == null)
	            throw new IllegalStateException("arg0.jdoStateManager");
	          this.cuentaTutor = ((CuentaCorreo)stateManager.replacingObjectField(this, fieldNumber));
	          return;
	        case 1:
	          if (stateManager == null)
	            throw new IllegalStateException("arg0.jdoStateManager");
	          this.cupo = stateManager.replacingIntField(this, fieldNumber);
	          return;
	        case 2:
	          if (stateManager == null)
	            throw new IllegalStateException("arg0.jdoStateManager");
	          this.participanteComisiones = ((Set)stateManager.replacingObjectField(this, 
	            fieldNumber));
	          return;
	      }
	    super.jdoReplaceField(fieldNumber);
	  }

	protected final void jdoCopyField(Comision other, int fieldNumber) {
	    // Assigns references, so afterwards both objects share the same Set and the same
	    // CuentaCorreo instance.
	    switch (fieldNumber - Comision.jdoInheritedFieldCount) {
	        case 0:
	          if (other == null) {
	            throw new IllegalArgumentException("arg1");
	          }
	          this.cuentaTutor = other.cuentaTutor;
	          return;
	        case 1:
	          if (other == null) {
	            throw new IllegalArgumentException("arg1");
	          }
	          this.cupo = other.cupo;
	          return;
	        case 2:
	          if (other == null) {
	            throw new IllegalArgumentException("arg1");
	          }
	          this.participanteComisiones = other.participanteComisiones;
	          return;
	      }
	    super.jdoCopyField(other, fieldNumber);
	  }

	  /**
	   * Both objects must be Comision instances under the same StateManager, and a null manager
	   * fails before the source type is checked. Fields are copied in array order, and an empty
	   * array copies nothing.
	   */
	  public void jdoCopyFields(Object source, int[] fieldNumbers) {
	    if (super.jdoStateManager == null)
	      throw new IllegalStateException("arg0.jdoStateManager");
	    if (!(source instanceof Comision))
	      throw new IllegalArgumentException("arg1");
	    if (fieldNumbers == null)
	      throw new IllegalArgumentException("arg2");
	    Comision other = (Comision)source;
	    if (((Aula)other).jdoStateManager != super.jdoStateManager)
	      throw new IllegalArgumentException("arg1.jdoStateManager");
	    int length = fieldNumbers.length;
	    for (int j = 0; j < length; j++)
	      jdoCopyField(other, fieldNumbers[j]);
	  }

	  /**
	   * Unlike cupo there is no flag check here. The field is returned directly when unmanaged or
	   * already loaded; otherwise the manager's getObjectField supplies the value, receiving the
	   * current one.
	   */
	  private static final CuentaCorreo jdoGetcuentaTutor(Comision comision) {
	    StateManager stateManager = ((Aula)comision).jdoStateManager;
	    if (stateManager == null) {
	      return comision.cuentaTutor;
	    }
	    if (stateManager.isLoaded(comision, Comision.jdoInheritedFieldCount + 0))
	      return comision.cuentaTutor;
	    return (CuentaCorreo)stateManager.getObjectField(comision, 
	      Comision.jdoInheritedFieldCount + 0, comision.cuentaTutor);
	  }

	  /**
	   * With a manager attached the field is not assigned here; the old and new values are handed
	   * to setObjectField instead.
	   */
	  private static final void jdoSetcuentaTutor(Comision comision, CuentaCorreo cuentaTutor)
	  {
	    StateManager stateManager = ((Aula)comision).jdoStateManager;
	    if (stateManager == null) {
	      comision.cuentaTutor = cuentaTutor;
	      return;
	    }
	    stateManager.setObjectField(comision, Comision.jdoInheritedFieldCount + 0, comision.cuentaTutor, 
	      cuentaTutor);
	  }

	  private static final int jdoGetcupo(Comision comision) {
	    // This is the fast path: a flag at or below READ_WRITE_OK means the field value can be
	    // read as it is.
	    if (((Aula)comision).jdoFlags <= READ_WRITE_OK) {
	      return comision.cupo;
	    }
	    StateManager stateManager = ((Aula)comision).jdoStateManager;
	    if (stateManager == null) {
	      return comision.cupo;
	    }
	    if (stateManager.isLoaded(comision, Comision.jdoInheritedFieldCount + 1))
	      return comision.cupo;
	    return stateManager.getIntField(comision, Comision.jdoInheritedFieldCount + 1, 
	      comision.cupo);
	  }

	  private static final void jdoSetcupo(Comision comision, int cupo) {
	    // Only a flag of exactly READ_WRITE_OK writes straight to the field. Any other flag with a
	    // manager present routes the write through setIntField.
	    if (((Aula)comision).jdoFlags == READ_WRITE_OK) {
	      comision.cupo = cupo;
	      return;
	    }
	    StateManager stateManager = ((Aula)comision).jdoStateManager;
	    if (stateManager == null) {
	      comision.cupo = cupo;
	      return;
	    }
	    stateManager.setIntField(comision, Comision.jdoInheritedFieldCount + 1, 
	      comision.cupo, cupo);
	  }

	  /**
	   * Loads the Set through the manager only when the field is managed and not yet loaded,
	   * passing the current value along.
	   */
	  private static final Set jdoGetparticipanteComisiones(Comision comision) {
	    StateManager stateManager = ((Aula)comision).jdoStateManager;
	    if (stateManager == null) {
	      return comision.participanteComisiones;
	    }
	    if (stateManager.isLoaded(comision, Comision.jdoInheritedFieldCount + 2))
	      return comision.participanteComisiones;
	    return (Set)stateManager.getObjectField(comision, 
	      Comision.jdoInheritedFieldCount + 2, comision.participanteComisiones);
	  }

	  private static final void jdoSetparticipanteComisiones(Comision comision, Set participanteComisiones)
	  {
	    // Without a manager the given Set is stored as it is, with no null check, so the
	    // constructor's empty HashSet can be replaced by null.
	    StateManager stateManager = ((Aula)comision).jdoStateManager;
	    if (stateManager == null) {
	      comision.participanteComisiones = participanteComisiones;
	      return;
	    }
	    stateManager.setObjectField(comision, Comision.jdoInheritedFieldCount + 2, comision.participanteComisiones, 
	      participanteComisiones);
	  }
}
