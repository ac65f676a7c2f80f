/*
 * Examen is a persistent exam entity extending Evaluacion that keeps six managed fields: a set of
 * downloads, three timestamps, a grade and a timed flag. Every public accessor goes through a
 * private static jdoGet or jdoSet helper, which reads or writes the field directly or hands the
 * access to the attached StateManager, depending on jdoFlags and whether the field is loaded. Each
 * field has an absolute index equal to the superclass's managed-field count plus its position in
 * jdoFieldNames, from 0 to 5. jdoProvideField, jdoReplaceField and jdoCopyField use that offset to
 * pick the field and pass any other index up to Evaluacion. The static block registers the names,
 * types, flags and superclass with JDOImplHelper when the class is loaded.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class Examen extends Evaluacion implements PersistenceCapable {	
	
	/**
	 * @uml.property  name="descargaExamenes"
	 */
	private Set descargaExamenes;
	
	/**
	 * @uml.property  name="duracion"
	 */
	private Timestamp duracion;
	
	/**
	 * @uml.property  name="nota"
	 */
	private double nota;

	/**
	 * @uml.property  name="temporizado"
	 */
	private boolean temporizado;

	/**
	 * @uml.property  name="tpoAdvertencia"
	 */
	private Timestamp tpoAdvertencia;

	/**
	 * @uml.property  name="verNotasDesde"
	 */
	private Timestamp verNotasDesde;

	
	public Examen() {
		super();
		
		// With no StateManager attached, the helper assigns the field directly, so a fresh Examen
		// starts with an empty HashSet rather than null; the other fields keep their Java defaults
		// (null, 0.0, false).
		jdoSetdescargaExamenes(this, new HashSet());
	}

	/**
	 * @return
	 * @uml.property  name="duracion"
	 */
	public Timestamp getDuracion() {
		// Going through the helper lets a StateManager load duracion on demand when the instance
		// is persistent and the field has not been fetched yet.
		return jdoGetduracion(this);
	}

	/**
	 * @param date
	 * @uml.property  name="duracion"
	 */
	public void setDuracion(Timestamp date) {
		jdoSetduracion(this, date);
	}

	/**
	 * @return
	 * @uml.property  name="tpoAdvertencia"
	 */
	public Timestamp getTpoAdvertencia() {
		return jdoGettpoAdvertencia(this);
	}

	/**
	 * @param tpoAdvertencia
	 * @uml.property  name="tpoAdvertencia"
	 */
	public void setTpoAdvertencia(Timestamp tpoAdvertencia) {
		jdoSettpoAdvertencia(this, tpoAdvertencia);
	}

	/**
	 * @return
	 * @uml.property  name="nota"
	 */
	public double getNota() {
		return jdoGetnota(this);
	}
	
	/**
	 * @param nota
	 * @uml.property  name="nota"
	 */
	public void setNota(double nota) {
		jdoSetnota(this, nota);
	}
	
	/**
	 * @return
	 * @uml.property  name="temporizado"
	 */
	public boolean isTemporizado() {
		return jdoGettemporizado(this);
	}
	
	/**
	 * @param b
	 * @uml.property  name="temporizado"
	 */
	public void setTemporizado(boolean b) {
		jdoSettemporizado(this, b);
	}
	
	/**
	 * @return
	 * @uml.property  name="descargaExamenes"
	 */
	public Set getDescargaExamenes() {
		// When the helper reads the field directly, the caller gets the stored Set itself rather
		// than a copy, so adding to or removing from it changes this Examen's downloads.
		return jdoGetdescargaExamenes(this);
	}

	/**
	 * @param set
	 * @uml.property  name="descargaExamenes"
	 */
	public void setDescargaExamenes(Set set) {
		// A null set is accepted; with no StateManager it is stored as is, and later
		// getDescargaExamenes calls return null.
		jdoSetdescargaExamenes(this, set);
	}

	/**
	 * @return
	 * @uml.property  name="verNotasDesde"
	 */
	public Timestamp getVerNotasDesde() {
		return jdoGetverNotasDesde(this);
	}

	/**
	 * @param verNotasDesde
	 * @uml.property  name="verNotasDesde"
	 */
	public void setVerNotasDesde(Timestamp verNotasDesde) {
		jdoSetverNotasDesde(this, verNotasDesde);
	}

	
	
	
	// ========================================================================
	// = Methods from interface PersistenceCapable                            =
	// ========================================================================

	/**
	 * Number of managed fields inherited from the superclass;
	 * jdoGetManagedFieldCount adds the fields of this class.
	 */
	private static final int jdoInheritedFieldCount = Evaluacion.jdoGetManagedFieldCount();
	protected static int jdoGetManagedFieldCount() {
		// Subclasses read this as their own inherited count; if Evaluacion managed 10 fields,
		// Examen's fields would take absolute indices 10 to 15 and a subclass would start at 16.
		return jdoInheritedFieldCount + 6;
	}

	/**
	 * Constructs a new instance with a StateManager.
	 * This method is called by the StateManager to 
	 * construct new persistence capable instances.
	 */
	public PersistenceCapable jdoNewInstance(StateManager arg0) {
	  // LOAD_REQUIRED is above READ_WRITE_OK, so the getters skip their fast path and ask the
	  // StateManager until it changes the flags; the constructor's HashSet is set before the
	  // manager is attached.
	  Evaluacion result = new  Examen();
	  result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
	  result.jdoStateManager = arg0;
	  return result;
	}

	/**
	 * Constructs a new instance with a StateManager and
	 * an oid instance. This method is called by the 
	 * StateManager to construct new persistence capable 
	 * instances with an oid.
	 */
	public PersistenceCapable jdoNewInstance(StateManager arg0, Object arg1) {
	  Evaluacion result = new  Examen();
	  // The key fields are filled from the object id before the StateManager is attached, so the
	  // new instance already carries its identity when the manager takes it over.
	  result.jdoCopyKeyFieldsFromObjectId(arg1);
	  result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
	  result.jdoStateManager = arg0;
	  return result;
	}

	/**
	 * Provides field at given absolute index to the
	 * StateManager of this instance.
	 */
	public void jdoProvideField(int arg0) {
	  // The offset selects the local field; with 10 inherited fields, index 12 gives case 2
	  // (nota), while index 3 gives -7 and goes to the default branch, leaving it to Evaluacion.
	  switch (arg0 - jdoInheritedFieldCount) {
		case 0:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedObjectField(this, arg0, descargaExamenes);
			} else {
				// Providing a field only makes sense for a managed instance, so a detached object
				// fails here instead of silently doing nothing.
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 1:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedObjectField(this, arg0, duracion);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 2:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedDoubleField(this, arg0, nota);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 3:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedBooleanField(this, arg0, temporizado);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 4:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedObjectField(this, arg0, tpoAdvertencia);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 5:
			if (super.jdoStateManager != null) {
				super.jdoStateManager.providedObjectField(this, arg0, verNotasDesde);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		default:
			super.jdoProvideField(arg0);
	  }
	}

	/**
	 * Replaces field at given absolute index by 
	 * the field from the StateManager of this instance.
	 */
	public void jdoReplaceField(int arg0) {
	  // The StateManager supplies the new value, and object fields are cast to their declared
	  // type; a value of the wrong type would throw ClassCastException here.
	  switch (arg0 - jdoInheritedFieldCount) {
		case 0:
			if (super.jdoStateManager != null) {
				this.descargaExamenes = (Set) super.jdoStateManager.replacingObjectField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 1:
			if (super.jdoStateManager != null) {
				this.duracion = (Timestamp) super.jdoStateManager.replacingObjectField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 2:
			if (super.jdoStateManager != null) {
				this.nota = super.jdoStateManager.replacingDoubleField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 3:
			if (super.jdoStateManager != null) {
				this.temporizado = super.jdoStateManager.replacingBooleanField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 4:
			if (super.jdoStateManager != null) {
				this.tpoAdvertencia = (Timestamp) super.jdoStateManager.replacingObjectField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		case 5:
			if (super.jdoStateManager != null) {
				this.verNotasDesde = (Timestamp) super.jdoStateManager.replacingObjectField(this, arg0);
			} else {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			break;
		default:
			super.jdoReplaceField(arg0);
	  }
	}

	/**
	 * The array with all managed fields.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"descargaExamenes",
		"duracion",
		"nota",
		"temporizado",
		"tpoAdvertencia",
		"verNotasDesde"
	};

	/**
	 * The array of field types of all managed fields.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.sql.Timestamp"),
		Double.TYPE,
		Boolean.TYPE,
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp")
	};

	/**
	 * The array of field flags of all managed fields.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		21,
		21,
		21,
		21
	};

	/**
	 * The persistence capable superclass of this class.
	 */
	private static final Class jdoPersistenceCapableSuperclass = Evaluacion.sunjdo$classForName$("persistencia.dominio.Evaluacion");

	// ========================================================================
	// = Static registration of persistence capable class                     =
	// ========================================================================

	static {
		JDOImplHelper.registerClass(Evaluacion.sunjdo$classForName$("persistencia.dominio.Examen"),
									jdoFieldNames,
									jdoFieldTypes,
									jdoFieldFlags,
									jdoPersistenceCapableSuperclass,
									new  Examen());
	}

	// ========================================================================
	// = Added methods to implement PersistenceCapable interface.             =
	// ========================================================================

	protected final void jdoCopyField(Examen obj, int index) {
		// Unlike the accessors, this copies raw field values with no StateManager involvement; Set
		// and Timestamp references are shared, not cloned, between the two instances.
		switch (index - jdoInheritedFieldCount) {
			case 0:
				if (obj == null) {
					// The null check only runs for this class's own indices; for inherited indices
					// the null object is passed to the superclass unchanged.
					throw new IllegalArgumentException("arg1");
				}
				this.descargaExamenes = obj.descargaExamenes;
				break;
			case 1:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.duracion = obj.duracion;
				break;
			case 2:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nota = obj.nota;
				break;
			case 3:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.temporizado = obj.temporizado;
				break;
			case 4:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tpoAdvertencia = obj.tpoAdvertencia;
				break;
			case 5:
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.verNotasDesde = obj.verNotasDesde;
				break;
			default:
				super.jdoCopyField(obj, index);
		}
	}

	/**
	 * Preconditions, checked in this order: this instance must be managed, obj must be an Examen
	 * (null fails instanceof), indices must be non-null, and both must share the same
	 * StateManager.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		if (super.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Examen)) {
			throw new IllegalArgumentException("arg1");
		}
		if (indices == null) {
			throw new IllegalArgumentException("arg2");
		}
		Examen other = (Examen)obj;
		if (other.jdoStateManager != super.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		// Indices are copied in the order given; a repeated index copies the same field again, and
		// indices outside this class's range go to the superclass.
		for (int i = 0; i < indices.length; i++) {
			this.jdoCopyField(other, indices[i]);
		}
	}


	/**
	 * Gets the value for the managed field descargaExamenes
	 */
	private static final Set jdoGetdescargaExamenes(Examen instance) {
		// Unlike the other getters, this one does not look at jdoFlags, so an attached
		// StateManager is asked whenever the set is not yet loaded.
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {
			return instance.descargaExamenes;
		}
		if (sm.isLoaded(instance, jdoInheritedFieldCount + 0)) {
			return instance.descargaExamenes;
		}
		// The current value is passed along so the StateManager can return it or replace it with
		// the loaded set.
		return (Set)sm.getObjectField(instance, jdoInheritedFieldCount + 0, instance.descargaExamenes);
	}

	/**
	 * Sets the value of the managed field descargaExamenes
	 */
	private static final void jdoSetdescargaExamenes(Examen instance, java.util.Set newValue) {
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {
			instance.descargaExamenes = newValue;
			return;
		}
		// The field is not assigned here; the StateManager gets both the old and new set and
		// decides how the change is applied and recorded.
		sm.setObjectField(instance, jdoInheritedFieldCount + 0, instance.descargaExamenes, newValue);
	}
	
	/**
	 * Gets the value for the managed field duracion
	 */
	private static final java.sql.Timestamp jdoGetduracion(Examen examen) {
		// With the JDO constants READ_OK (-1) and READ_WRITE_OK (0), both allow a direct read;
		// LOAD_REQUIRED (1) falls through to the StateManager checks.
		if (examen.jdoFlags <= PersistenceCapable.READ_WRITE_OK) {
			return examen.duracion;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			return examen.duracion;
		}
		if (sm.isLoaded(examen, jdoInheritedFieldCount + 1)) {
			return examen.duracion;
		}
		return (Timestamp)sm.getObjectField(examen, jdoInheritedFieldCount + 1, examen.duracion);
	}
	
	/**
	 * Sets the value of the managed field duracion
	 */
	private static final void jdoSetduracion(Examen examen, java.sql.Timestamp newValue) {
		// Only READ_WRITE_OK permits a direct write; READ_OK still routes the change through the
		// StateManager so it can be intercepted.
		if (examen.jdoFlags == PersistenceCapable.READ_WRITE_OK) {
			examen.duracion = newValue;
			return;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			examen.duracion = newValue;
			return;
		}
		// The old duration is sent with the new one so the StateManager can compare or track the
		// change.
		sm.setObjectField(examen, jdoInheritedFieldCount + 1, examen.duracion, newValue);
	}
	
	/**
	 * Gets the value for the managed field nota
	 */
	private static final double jdoGetnota(Examen examen) {
		if (examen.jdoFlags <= PersistenceCapable.READ_WRITE_OK) {
			return examen.nota;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			return examen.nota;
		}
		if (sm.isLoaded(examen, jdoInheritedFieldCount + 2)) {
			return examen.nota;
		}
		// Without a StateManager, a grade never set reads as 0.0, the double default.
		return sm.getDoubleField(examen, jdoInheritedFieldCount + 2, examen.nota);
	}
	
	/**
	 * Sets the value of the managed field nota
	 */
	private static final void jdoSetnota(Examen examen, double newValue) {
		if (examen.jdoFlags == PersistenceCapable.READ_WRITE_OK) {
			examen.nota = newValue;
			return;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			examen.nota = newValue;
			return;
		}
		// Primitive fields use the typed double call, so no boxing is involved in passing the
		// grade to the StateManager.
		sm.setDoubleField(examen, jdoInheritedFieldCount + 2, examen.nota, newValue);
	}
	
	/**
	 * Gets the value for the managed field temporizado
	 */
	private static final boolean jdoGettemporizado(Examen examen) {
		if (examen.jdoFlags <= PersistenceCapable.READ_WRITE_OK) {
			return examen.temporizado;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			return examen.temporizado;
		}
		if (sm.isLoaded(examen, jdoInheritedFieldCount + 3)) {
			return examen.temporizado;
		}
		// Reads false until set or loaded when the instance is not managed.
		return sm.getBooleanField(examen, jdoInheritedFieldCount + 3, examen.temporizado);
	}
	
	/**
	 * Sets the value of the managed field temporizado
	 */
	private static final void jdoSettemporizado(Examen examen, boolean newValue) {
		if (examen.jdoFlags == PersistenceCapable.READ_WRITE_OK) {
			examen.temporizado = newValue;
			return;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			examen.temporizado = newValue;
			return;
		}
		// Same pattern as the other setters: a direct write only under READ_WRITE_OK or when
		// detached, otherwise a typed boolean call to the StateManager.
		sm.setBooleanField(examen, jdoInheritedFieldCount + 3, examen.temporizado, newValue);
	}
	 
	/**
	 * Gets the value for the managed field tpoAdvertencia
	 */
	private static final java.sql.Timestamp jdoGettpoAdvertencia(Examen examen) {
		if (examen.jdoFlags <= PersistenceCapable.READ_WRITE_OK) {
			return examen.tpoAdvertencia;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			return examen.tpoAdvertencia;
		}
		if (sm.isLoaded(examen, jdoInheritedFieldCount + 4)) {
			return examen.tpoAdvertencia;
		}
		// Index offset 4 must stay in line with tpoAdvertencia's position in jdoFieldNames and its
		// case in jdoProvideField and jdoReplaceField.
		return (Timestamp)sm.getObjectField(examen, jdoInheritedFieldCount + 4, examen.tpoAdvertencia);
	}
	
	/**
	 * Sets the value of the managed field tpoAdvertencia
	 */
	private static final void jdoSettpoAdvertencia(Examen examen, java.sql.Timestamp newValue) {
		if (examen.jdoFlags == PersistenceCapable.READ_WRITE_OK) {
			examen.tpoAdvertencia = newValue;
			return;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			examen.tpoAdvertencia = newValue;
			return;
		}
		// Reordering or adding fields means updating these offsets, the switch cases, the three
		// metadata arrays and the +6 count together.
		sm.setObjectField(examen, jdoInheritedFieldCount + 4, examen.tpoAdvertencia, newValue);
	}
	

	/**
	 * Gets the value for the managed field verNotasDesde
	 */
	private static final java.sql.Timestamp jdoGetverNotasDesde(Examen examen) {
		if (examen.jdoFlags <= PersistenceCapable.READ_WRITE_OK) {
			return examen.verNotasDesde;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			return examen.verNotasDesde;
		}
		if (sm.isLoaded(examen, jdoInheritedFieldCount + 5)) {
			return examen.verNotasDesde;
		}
		// verNotasDesde is the last local field at offset 5, matching the final entry in
		// jdoFieldNames and jdoFieldTypes.
		return (Timestamp)sm.getObjectField(examen, jdoInheritedFieldCount + 5, examen.verNotasDesde);
	}
	
	/**
	 * Sets the value of the managed field verNotasDesde
	 */
	private static final void jdoSetverNotasDesde(Examen examen, java.sql.Timestamp newValue) {
		if (examen.jdoFlags == PersistenceCapable.READ_WRITE_OK) {
			examen.verNotasDesde = newValue;
			return;
		}
		StateManager sm = examen.jdoStateManager;
		if (sm == null) {
			examen.verNotasDesde = newValue;
			return;
		}
		// The StateManager gets the previous timestamp along with the new one, as in the other
		// object-field setters.
		sm.setObjectField(examen, jdoInheritedFieldCount + 5, examen.verNotasDesde, newValue);
	}
	
	
	
}
