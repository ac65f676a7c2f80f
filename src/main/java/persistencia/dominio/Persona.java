package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * The persistent fields below are private, and outside the JDO methods they are reached only
 * through the public accessors, which go through the jdoGet and jdoSet helpers. New code in this
 * class that assigned a field directly would skip the state manager call that those helpers make.
 */
public class Persona implements ClaseDominio, PersistenceCapable {

	/**
	 * Field number 20. The constructor fills it from OidGenerator, and setId or a jdoReplaceField
	 * call from the state manager can later replace it.
	 */
	private Long id;
	/**
	 * Field number 3. It holds capitals when written through setApellido, but a value pushed in by
	 * the state manager keeps whatever case it had in the store.
	 */
	private String apellido;
	private String nombre;
	private String tipoDoc;
	private String numeroDoc;
	private String sexo;
	private String calle;
	private String nacionalidad;
	private String alturaCalle;
	private String telefono;
	private String email;
	private String login;
	private String password;
	/**
	 * Raw Set with no declared element type. The constructor starts it as an empty HashSet, and
	 * like every Set and entity-reference field its accessors skip the jdoFlags shortcut and
	 * always consult an attached state manager.
	 */
	private Set descargaMateriales;
	private Set seguimientoAccesos;
	private Set participantes;
	private Set personaAreaIntereses;
	/**
	 * Starts null in the constructor, so code reading getCiudad() on a new Persona must handle
	 * null.
	 */
	private Ciudad ciudad;
	private Set personaPermisoAccesos;
	
	private String empresaCelular;
	/**
	 * Boxed Boolean left null by the constructor, so unboxing getActivarRecepcionMensajes() on a
	 * new instance into a boolean throws NullPointerException; the same holds for
	 * activarMailPersonal and desarrollador.
	 */
	private Boolean activarRecepcionMensajes;
	private Boolean activarMailPersonal;
	private String numeroCelular;
	/**
	 * The only contact field that the constructor sets to an empty string instead of leaving null.
	 */
	private String caracteristicaCelular;
	/**
	 * This and the other two Timestamp fields stay null until a setter or the state manager
	 * supplies a value.
	 */
	private Timestamp fechaCambioClave;
	private Timestamp fechaIngreso;
	private Timestamp fechaNacimiento;
	private String recibeInfoMail;
	private String recibeInfoCelular;
	private String comparteInfo;
	
	private String pathFoto;
	private Boolean desarrollador;
	
	/**
	 * Single entity reference, null until setCarpetaPersonal is called; configuracionPersonal
	 * below behaves the same way.
	 */
	private MiMaterial carpetaPersonal;
	private Set archivosCompartidos;
	private Set archivosSubidosPorMi;
	private ConfiguracionPersonal configuracionPersonal;
	
	/**
	 * Set to an empty string by the constructor, so a new instance returns "" rather than null
	 * from getCreadaDesde.
	 */
	private String creadaDesde;
	
	
	/**
	 * Gives each new instance empty collections, empty strings for caracteristicaCelular and
	 * creadaDesde, nulls for the single references and a fresh id. No state manager exists yet, so
	 * every jdoSet call here takes a direct-assignment branch. This constructor also runs for the
	 * prototype registered in the static block and inside both jdoNewInstance methods, so each of
	 * those draws an id from OidGenerator as well.
	 */
	public Persona() {
		
		jdoSetdescargaMateriales(this, new HashSet());
		jdoSetseguimientoAccesos(this, new HashSet());
		jdoSetparticipantes(this, new HashSet());
		jdoSetpersonaAreaIntereses(this, new HashSet());
		jdoSetciudad(this, null);
		jdoSetpersonaPermisoAccesos(this, new HashSet());
		jdoSetcaracteristicaCelular(this, new String(""));
		
		jdoSetcarpetaPersonal(this, null);
		jdoSetarchivosCompartidos(this, new HashSet());
		jdoSetarchivosSubidosPorMi(this, new HashSet());
		jdoSetconfiguracionPersonal(this, null);
		jdoSetcreadaDesde(this, "");
		// Each construction takes a new value from OidGenerator.getNewId(); this is the only place
		// in the class that produces an id, and setId can overwrite it later.
		jdoSetid(this, OidGenerator.getNewId());
		
	}
   
   /**
    * Replaces the id drawn in the constructor. With a state manager attached and the flags not
    * READ_WRITE_OK, the change goes to setObjectField for field 20 instead of a direct write.
    */
   public void setId(Long newId) {
   	this.jdoSetid(this, newId);
   }
   
   public Long getId() {
   	return this.jdoGetid(this);
   }
	


	/**
	 * Upper-cases with the default locale before storing, so a null argument throws
	 * NullPointerException before anything is written; "pérez" is stored as "PÉREZ".
	 */
	public void setApellido(String apellido) {
		this.jdoSetapellido(this, apellido.toUpperCase());
	}
	/**
	 * Upper-cases again on every read, because a value delivered by the state manager through
	 * jdoReplaceField or getStringField never passes through setApellido. A stored null, as on a
	 * new instance, makes this throw NullPointerException.
	 */
	public String getApellido() {
		return this.jdoGetapellido(this).toUpperCase();
	}

	/**
	 * Same upper-casing and null behaviour as setApellido, applied to field 23.
	 */
	public void setNombre(String nombre) {
		this.jdoSetnombre(this,nombre.toUpperCase());
	}
	/**
	 * Same rule as getApellido: any stored case comes out in capitals, and a null stored value
	 * throws.
	 */
	public String getNombre() {
		return this.jdoGetnombre(this).toUpperCase();
	}

	public void setTipoDoc(String tipoDoc) {
		this.jdoSettipoDoc(this,tipoDoc);
	}
	public String getTipoDoc() {
		return this.jdoGettipoDoc(this);
	}
	
	public void setNumeroDoc(String numeroDoc) {
		this.jdoSetnumeroDoc(this,numeroDoc);
	}
	public String getNumeroDoc() {
		return this.jdoGetnumeroDoc(this);
	}
	
	public void setSexo(String sexo) {
		this.jdoSetsexo(this,sexo);
	}
	
	public String getSexo() {
		return this.jdoGetsexo(this);
	}
	
	public void setFechaNacimiento(Timestamp fechaNacimiento) {
		this.jdoSetfechaNacimiento(this,fechaNacimiento);
	}
	
	public Timestamp getFechaNacimiento() {
		return this.jdoGetfechaNacimiento(this);
	}
	
	
	public void setCalle(String calle) {
		this.jdoSetcalle(this,calle);
	}
	
	public String getCalle() {
		return this.jdoGetcalle(this);
	}
	
	public void setNacionalidad(String nacio) {
		this.jdoSetnacionalidad(this,nacio);
	}
	
	public String getNacionalidad() {
		return this.jdoGetnacionalidad(this);
	}
	
	public void setAlturaCalle(String alturaCalle) {
		this.jdoSetalturaCalle(this,alturaCalle);
	}
	
	public String getAlturaCalle() {
		return this.jdoGetalturaCalle(this);
	}
	
	public void setTelefono(String telefono) {
		this.jdoSettelefono(this,telefono);
	}
	
	public String getTelefono() {
		return this.jdoGettelefono(this);
	}
	
	public void setEmail(String email) {
		this.jdoSetemail(this,email);
	}
	
	public String getEmail() {
		return this.jdoGetemail(this);
	}
	
	public void setLogin(String login) {
		this.jdoSetlogin(this,login);
	}
	
	public String getLogin() {
		return this.jdoGetlogin(this);
	}
	
	public void setPassword(String password) {
		this.jdoSetpassword(this,password);
	}
	
	public String getPassword() {
		return this.jdoGetpassword(this);
	}
	
	public Timestamp getFechaIngreso() {
		return this.jdoGetfechaIngreso(this);
	}
	public void setFechaIngreso(Timestamp fechaIngreso) {
		this.jdoSetfechaIngreso(this,fechaIngreso);
	}
	
	
	
	public void setFechaCambioClave(Timestamp timestamp) {
		this.jdoSetfechaCambioClave(this,timestamp);
	}

	public Timestamp getFechaCambioClave() {
		return this.jdoGetfechaCambioClave(this);
	}

	/**
	 * Replaces the whole Set with no null check, unlike the constructor, which always supplies an
	 * empty set; after a direct write of null the getter returns null.
	 */
	public void setPersonaPermisoAccesos(Set personaPermisoAccesos) {
		this.jdoSetpersonaPermisoAccesos(this,personaPermisoAccesos);
	}
	/**
	 * No copy is made in this class: the Set returned is the one held in the field, or the one the
	 * state manager hands back when the field is not loaded.
	 */
	public Set getPersonaPermisoAccesos() {
		return this.jdoGetpersonaPermisoAccesos(this);
	}

	public void setDescargaMateriales(Set descargaMateriales) {
		this.jdoSetdescargaMateriales(this,descargaMateriales);
	}
	
	public Set getDescargaMateriales() {
		return this.jdoGetdescargaMateriales(this);
	}

	public void setSeguimientoAccesos(Set seguimientoAccesos) {
		this.jdoSetseguimientoAccesos(this,seguimientoAccesos);
	}
	public Set getSeguimientoAccesos() {
		return this.jdoGetseguimientoAccesos(this);
	}

	public void setParticipantes(Set participantes) {
		this.jdoSetparticipantes(this,participantes);
	}
	
	public Set getParticipantes() {
		return this.jdoGetparticipantes(this);
	}
	
	
	/**
	 * Replaces the entire collection object; the previous Set is only handed to the state manager
	 * as the old value and is not merged with the new one.
	 */
	public void setPersonaAreaIntereses(Set personaAreaIntereses) {
		this.jdoSetpersonaAreaIntereses(this,personaAreaIntereses);
	}

	public Set getPersonaAreaIntereses() {
		return this.jdoGetpersonaAreaIntereses(this);
	}

	public void setCiudad(Ciudad ciudad) {
		this.jdoSetciudad(this,ciudad);
	}
	public Ciudad getCiudad() {
		return this.jdoGetciudad(this);
	}

	/**
	 * Builds "APELLIDO, NOMBRE" from the upper-casing getters and trims each part. For example,
	 * apellido " perez " and nombre "juan " give "PEREZ, JUAN". If either name is null, this
	 * throws NullPointerException.
	 */
	public String getNombreYApellido(){
		return this.getApellido().trim() + ", " + this.getNombre().trim();
	}

	public void setEmpresaCelular(String empresaCelular) {
		this.jdoSetempresaCelular(this,empresaCelular);
	}
	public String getEmpresaCelular() {
		return this.jdoGetempresaCelular(this);
	}

	/**
	 * Returns the boxed value as stored, which is null until a setter or the state manager
	 * supplies one.
	 */
	public Boolean getActivarRecepcionMensajes() {
		return this.jdoGetactivarRecepcionMensajes(this);
	}

	public void setActivarRecepcionMensajes(Boolean activar) {
		this.jdoSetactivarRecepcionMensajes(this,activar);
	}

	public void setActivarMailPersonal(Boolean activar) {
		this.jdoSetactivarMailPersonal(this,activar);
	}
	public Boolean getActivarMailPersonal() {
		return this.jdoGetactivarMailPersonal(this);
	}

	public void setNumeroCelular(String string) {
		this.jdoSetnumeroCelular(this,string);
	}
	public String getNumeroCelular() {
		return this.jdoGetnumeroCelular(this);
	}

	public void setRecibeInfoMail(String recibeInfo) {
		this.jdoSetrecibeInfoMail(this,recibeInfo);
	}
	
	public String getRecibeInfoMail() {
		return this.jdoGetrecibeInfoMail(this);
	}
	
	public void setRecibeInfoCelular(String recibeInfo) {
		this.jdoSetrecibeInfoCelular(this,recibeInfo);
	}

	public String getRecibeInfoCelular() {
		return this.jdoGetrecibeInfoCelular(this);
	}
	
	
	public String getComparteInfo() {
		return this.jdoGetcomparteInfo(this);
	}
	
	
	
	public void setComparteInfo(String comparteInfo) {
		this.jdoSetcomparteInfo(this,comparteInfo);
	}
	
	public void setPathFoto(String pathFoto){
		this.jdoSetpathFoto(this,pathFoto);
	}
	public String getPathFoto(){
		return this.jdoGetpathFoto(this);
	}
	
	
	/**
	 * Returns the empty string set by the constructor until another value is written.
	 */
	public String getCaracteristicaCelular() {
		return this.jdoGetcaracteristicaCelular(this);
	}
	public void setCaracteristicaCelular(String caracteristicaCelular) {
		this.jdoSetcaracteristicaCelular(this,caracteristicaCelular);
	}
	
   public Boolean getDesarrollador() {
   	return this.jdoGetdesarrollador(this);
   }
   public void setDesarrollador(Boolean desarrollador) {
   	this.jdoSetdesarrollador(this,desarrollador);
   }
   
   
   
   
/**
 * Null for a new instance. With a state manager attached and field 8 not loaded, the value comes
 * from getObjectField.
 */
public MiMaterial getCarpetaPersonal() {
	return this.jdoGetcarpetaPersonal(this);
}
public void setCarpetaPersonal(MiMaterial carpetaPersonal) {
	this.jdoSetcarpetaPersonal(this,carpetaPersonal);
}

/**
 * Like the other Set getters, this returns the live collection object rather than a snapshot.
 */
public Set getArchivosCompartidos() {
	return this.jdoGetarchivosCompartidos(this);
}
public void setArchivosCompartidos(Set archivosCompartidos) {
	this.jdoSetarchivosCompartidos(this,archivosCompartidos);
}

public void setArchivosSubidosPorMi(Set archivosSubidosPorMi) {
	this.jdoSetarchivosSubidosPorMi(this,archivosSubidosPorMi);
}

public Set getArchivosSubidosPorMi() {
	return this.jdoGetarchivosSubidosPorMi(this);
}

/**
 * Null until set. An attached state manager is consulted on every read of field 11 because entity
 * references have no flag shortcut.
 */
public ConfiguracionPersonal getConfiguracionPersonal() {
	return this.jdoGetconfiguracionPersonal(this);
}

public void setConfiguracionPersonal(ConfiguracionPersonal configuracionPersonal) {
	this.jdoSetconfiguracionPersonal(this,configuracionPersonal);
}

/**
 * Returns "" for a freshly built instance unless setCreadaDesde or the state manager has stored
 * another value, null included.
 */
public String getCreadaDesde() {
	return this.jdoGetcreadaDesde(this);
}

public void setCreadaDesde(String creadaDesde) {
	this.jdoSetcreadaDesde(this,creadaDesde);
}



	/**
	 * Zero because the class inherits no managed fields, so every field number below equals its
	 * local index and the numbers run from 0 to 36.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * The alphabetical order defines each field's number: activarMailPersonal is 0, id is 20 and
	 * tipoDoc is 36. Inserting a name shifts every later number, and each shifted number would
	 * then need to change in jdoFieldTypes, jdoFieldFlags, the three switches and the index
	 * literal of every jdoGet and jdoSet.
	 */
	private static final String[] jdoFieldNames = {
		"activarMailPersonal",
		"activarRecepcionMensajes",
		"alturaCalle",
		"apellido",
		"archivosCompartidos",
		"archivosSubidosPorMi",
		"calle",
		"caracteristicaCelular",
		"carpetaPersonal",
		"ciudad",
		"comparteInfo",
		"configuracionPersonal",
		"creadaDesde",
		"desarrollador",
		"descargaMateriales",
		"email",
		"empresaCelular",
		"fechaCambioClave",
		"fechaIngreso",
		"fechaNacimiento",
		"id",
		"login",
		"nacionalidad",
		"nombre",
		"numeroCelular",
		"numeroDoc",
		"participantes",
		"password",
		"pathFoto",
		"personaAreaIntereses",
		"personaPermisoAccesos",
		"recibeInfoCelular",
		"recibeInfoMail",
		"seguimientoAccesos",
		"sexo",
		"telefono",
		"tipoDoc"
	};

	/**
	 * Position i gives the declared Java type of jdoFieldNames[i]; for example, position 9 is
	 * Ciudad and position 20 is java.lang.Long. Each entry is resolved through
	 * sunjdo$classForName$, so a missing class stops class initialization with
	 * NoClassDefFoundError.
	 */
	private static final Class[] jdoFieldTypes = {
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.MiMaterial"),
		sunjdo$classForName$("persistencia.dominio.Ciudad"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionPersonal"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Boolean"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String")
	};

	/**
	 * One entry per field in the same order as jdoFieldNames, handed to JDOImplHelper together
	 * with the other tables. The entries for the Set and entity-reference fields differ from those
	 * for the String, Boolean, Long and Timestamp fields.
	 */
	private static final byte[] jdoFieldFlags = {
		21,
		21,
		21,
		21,
		26,
		26,
		21,
		21,
		26,
		26,
		21,
		26,
		21,
		21,
		26,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		21,
		26,
		21,
		21,
		26,
		26,
		21,
		21,
		26,
		21,
		21,
		21
	};

	/**
	 * Null tells JDOImplHelper that Persona has no persistence-capable superclass, which must
	 * agree with jdoInheritedFieldCount being 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Runs once at class initialization, after the static arrays above are built, because
		// static initializers run in textual order; placed above them, it would pass null tables.
		// The new Persona() prototype runs the full constructor, so loading the class itself takes
		// one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Persona"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Persona());
	}



	/**
	 * Null while the object is transient, and set by jdoReplaceStateManager or jdoNewInstance.
	 * Every accessor tests it, and the transient modifier keeps it out of Java serialization.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Holds the byte default until a state manager attaches and sets LOAD_REQUIRED, or until
	 * replacingFlags supplies a value. Only the String, Boolean, Long and Timestamp accessors read
	 * it for their fast path.
	 */
	protected transient byte jdoFlags;



	/**
	 * Asks the state manager for the current flag value; without a state manager the flags keep
	 * whatever they held.
	 */
	public final void jdoReplaceFlags() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			jdoFlags = sm.replacingFlags(this);
		}
	}

	/**
	 * This query and the other is-queries below answer false whenever no state manager is
	 * attached, which is how an object made with new and never made persistent reports itself.
	 */
	public final boolean jdoIsPersistent() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isPersistent(this);
		}

		return false;
	}

	public final boolean jdoIsTransactional() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isTransactional(this);
		}

		return false;
	}

	public final boolean jdoIsNew() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isNew(this);
		}

		return false;
	}

	public final boolean jdoIsDeleted() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isDeleted(this);
		}

		return false;
	}

	public final boolean jdoIsDirty() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.isDirty(this);
		}

		return false;
	}

	/**
	 * Marks the named field as changed in the state manager. This matters when a held object such
	 * as a returned Set is changed in place, because that change passes through no jdoSet call. On
	 * a transient instance it does nothing.
	 */
	public final void jdoMakeDirty(String fieldName) {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			sm.makeDirty(this, fieldName);
		}
	}

	/**
	 * Lets the state manager act before the instance is serialized; it does nothing while no state
	 * manager is attached.
	 */
	protected final void jdoPreSerialize() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			sm.preSerialize(this);
		}
	}

	/**
	 * Returns null while the object is transient, as do the two object-id methods below.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.getPersistenceManager(this);
		}

		return null;
	}

	public final Object jdoGetObjectId() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.getObjectId(this);
		}

		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager sm = this.jdoStateManager;

		if (sm != null) {
			return sm.getTransactionalObjectId(this);
		}

		return null;
	}

	/**
	 * Synchronized on the instance, so concurrent attach attempts run one after another. An
	 * attached manager decides whether the replacement is allowed and returns the manager to keep.
	 * Only a first attachment is checked by JDOImplHelper.checkAuthorizedStateManager. That first
	 * attachment sets LOAD_REQUIRED, so the getters' fast path and the setters' equality test no
	 * longer pass, and field access goes through the state manager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		StateManager current = this.jdoStateManager;

		if (current != null) {
			this.jdoStateManager = current.replacingStateManager(this, sm);
			return;
		}

		JDOImplHelper.checkAuthorizedStateManager(sm);
		this.jdoStateManager = sm;
		jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * Hands each listed field to the state manager in array order. A null array is rejected before
	 * any work, but an invalid number partway through throws after the earlier fields were already
	 * provided.
	 */
	public final void jdoProvideFields(int[] fieldNos) {
		if (fieldNos == null) {
			throw new IllegalArgumentException("arg1");
		}

		for (int i = 0; i < fieldNos.length; i++) {
			this.jdoProvideField(fieldNos[i]);
		}
	}

	/**
	 * Same order and failure behaviour as jdoProvideFields, except that values are pulled in, so a
	 * bad number partway through leaves the earlier fields already overwritten.
	 */
	public final void jdoReplaceFields(int[] fieldNos) {
		if (fieldNos == null) {
			throw new IllegalArgumentException("arg1");
		}

		for (int i = 0; i < fieldNos.length; i++) {
			this.jdoReplaceField(fieldNos[i]);
		}
	}

	/**
	 * 37 equals the number of entries in jdoFieldNames. It bounds the range checks in
	 * jdoProvideField and jdoReplaceField, so a field added without raising this count would be
	 * rejected as an unknown number.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 37;
	}

	/**
	 * Builds a fresh Persona through the normal constructor, so the result starts with empty sets
	 * and a newly drawn id. It then sets the flags and attaches sm directly, without the
	 * authorization check made in jdoReplaceStateManager. Values from the store reach the new
	 * object only when the state manager later calls jdoReplaceField.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Persona result = new Persona();

		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Behaves like the one-argument form, because jdoCopyKeyFieldsFromObjectId has an empty body
	 * here and the oid changes nothing on the new instance.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Persona result = new Persona();

		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Sends one field's current raw value to the state manager: String fields go through
	 * providedStringField, and every other type, including Boolean, Long, Timestamp, Set and
	 * entity references, goes through providedObjectField. The raw field is read instead of the
	 * jdoGet accessor, so no load is triggered, and apellido or nombre are passed without
	 * upper-casing. For example, fieldNo 20 sends id.
	 */
	public void jdoProvideField(int fieldNo) {
		// an unknown field number is reported before a missing state manager
		if (fieldNo < jdoInheritedFieldCount || fieldNo >= jdoGetManagedFieldCount()) {
			throw new IllegalArgumentException("arg1");
		}

		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}

		// Subtracting the inherited count turns the absolute number into the local index; with an
		// offset of 0 the two are equal.
		switch (fieldNo - jdoInheritedFieldCount) {
			case 0 :
				jdoStateManager.providedObjectField(this, fieldNo, activarMailPersonal);
				return;
			case 1 :
				jdoStateManager.providedObjectField(this, fieldNo, activarRecepcionMensajes);
				return;
			case 2 :
				jdoStateManager.providedStringField(this, fieldNo, alturaCalle);
				return;
			case 3 :
				jdoStateManager.providedStringField(this, fieldNo, apellido);
				return;
			case 4 :
				jdoStateManager.providedObjectField(this, fieldNo, archivosCompartidos);
				return;
			case 5 :
				jdoStateManager.providedObjectField(this, fieldNo, archivosSubidosPorMi);
				return;
			case 6 :
				jdoStateManager.providedStringField(this, fieldNo, calle);
				return;
			case 7 :
				jdoStateManager.providedStringField(this, fieldNo, caracteristicaCelular);
				return;
			case 8 :
				jdoStateManager.providedObjectField(this, fieldNo, carpetaPersonal);
				return;
			case 9 :
				jdoStateManager.providedObjectField(this, fieldNo, ciudad);
				return;
			case 10 :
				jdoStateManager.providedStringField(this, fieldNo, comparteInfo);
				return;
			case 11 :
				jdoStateManager.providedObjectField(this, fieldNo, configuracionPersonal);
				return;
			case 12 :
				jdoStateManager.providedStringField(this, fieldNo, creadaDesde);
				return;
			case 13 :
				jdoStateManager.providedObjectField(this, fieldNo, desarrollador);
				return;
			case 14 :
				jdoStateManager.providedObjectField(this, fieldNo, descargaMateriales);
				return;
			case 15 :
				jdoStateManager.providedStringField(this, fieldNo, email);
				return;
			case 16 :
				jdoStateManager.providedStringField(this, fieldNo, empresaCelular);
				return;
			case 17 :
				jdoStateManager.providedObjectField(this, fieldNo, fechaCambioClave);
				return;
			case 18 :
				jdoStateManager.providedObjectField(this, fieldNo, fechaIngreso);
				return;
			case 19 :
				jdoStateManager.providedObjectField(this, fieldNo, fechaNacimiento);
				return;
			case 20 :
				jdoStateManager.providedObjectField(this, fieldNo, id);
				return;
			case 21 :
				jdoStateManager.providedStringField(this, fieldNo, login);
				return;
			case 22 :
				jdoStateManager.providedStringField(this, fieldNo, nacionalidad);
				return;
			case 23 :
				jdoStateManager.providedStringField(this, fieldNo, nombre);
				return;
			case 24 :
				jdoStateManager.providedStringField(this, fieldNo, numeroCelular);
				return;
			case 25 :
				jdoStateManager.providedStringField(this, fieldNo, numeroDoc);
				return;
			case 26 :
				jdoStateManager.providedObjectField(this, fieldNo, participantes);
				return;
			case 27 :
				jdoStateManager.providedStringField(this, fieldNo, password);
				return;
			case 28 :
				jdoStateManager.providedStringField(this, fieldNo, pathFoto);
				return;
			case 29 :
				jdoStateManager.providedObjectField(this, fieldNo, personaAreaIntereses);
				return;
			case 30 :
				jdoStateManager.providedObjectField(this, fieldNo, personaPermisoAccesos);
				return;
			case 31 :
				jdoStateManager.providedStringField(this, fieldNo, recibeInfoCelular);
				return;
			case 32 :
				jdoStateManager.providedStringField(this, fieldNo, recibeInfoMail);
				return;
			case 33 :
				jdoStateManager.providedObjectField(this, fieldNo, seguimientoAccesos);
				return;
			case 34 :
				jdoStateManager.providedStringField(this, fieldNo, sexo);
				return;
			case 35 :
				jdoStateManager.providedStringField(this, fieldNo, telefono);
				return;
			case 36 :
				jdoStateManager.providedStringField(this, fieldNo, tipoDoc);
				return;
		}

		// Reached only if a number passes the range check but has no case, which would happen if
		// jdoGetManagedFieldCount were raised without adding a case.
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Pulls one field's value from the state manager and assigns the raw field, casting object
	 * values to the declared type, so a value of the wrong type throws ClassCastException here.
	 * The upper-casing in setApellido and setNombre is not applied on this path.
	 */
	public void jdoReplaceField(int fieldNo) {
		// an unknown field number is reported before a missing state manager
		if (fieldNo < jdoInheritedFieldCount || fieldNo >= jdoGetManagedFieldCount()) {
			throw new IllegalArgumentException("arg1");
		}

		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}

		switch (fieldNo - jdoInheritedFieldCount) {
			case 0 :
				activarMailPersonal = (java.lang.Boolean) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 1 :
				activarRecepcionMensajes = (java.lang.Boolean) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 2 :
				alturaCalle = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 3 :
				apellido = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 4 :
				archivosCompartidos = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 5 :
				archivosSubidosPorMi = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 6 :
				calle = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 7 :
				caracteristicaCelular = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 8 :
				carpetaPersonal = (persistencia.dominio.MiMaterial) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 9 :
				ciudad = (persistencia.dominio.Ciudad) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 10 :
				comparteInfo = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 11 :
				configuracionPersonal = (persistencia.dominio.ConfiguracionPersonal) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 12 :
				creadaDesde = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 13 :
				desarrollador = (java.lang.Boolean) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 14 :
				descargaMateriales = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 15 :
				email = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 16 :
				empresaCelular = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 17 :
				fechaCambioClave = (java.sql.Timestamp) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 18 :
				fechaIngreso = (java.sql.Timestamp) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 19 :
				fechaNacimiento = (java.sql.Timestamp) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 20 :
				// An id arriving from the state manager replaces the value the constructor drew
				// from OidGenerator.
				id = (java.lang.Long) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 21 :
				login = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 22 :
				nacionalidad = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 23 :
				nombre = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 24 :
				numeroCelular = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 25 :
				numeroDoc = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 26 :
				participantes = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 27 :
				password = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 28 :
				pathFoto = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 29 :
				personaAreaIntereses = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 30 :
				personaPermisoAccesos = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 31 :
				recibeInfoCelular = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 32 :
				recibeInfoMail = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 33 :
				seguimientoAccesos = (java.util.Set) jdoStateManager.replacingObjectField(this, fieldNo);
				return;
			case 34 :
				sexo = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 35 :
				telefono = jdoStateManager.replacingStringField(this, fieldNo);
				return;
			case 36 :
				tipoDoc = jdoStateManager.replacingStringField(this, fieldNo);
				return;
		}

		// As in jdoProvideField, only a number without a case can get here.
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies one raw field from obj by reference, so both objects then share the same Set,
	 * Timestamp or entity object. No range check precedes the switch: an unknown number falls
	 * through to the final throw tagged arg2, and in that case a null obj is never reported as
	 * arg1.
	 */
	protected final void jdoCopyField(Persona obj, int fieldNo) {
		switch (fieldNo - jdoInheritedFieldCount) {
			case 0 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				activarMailPersonal = obj.activarMailPersonal;
				return;
			case 1 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				activarRecepcionMensajes = obj.activarRecepcionMensajes;
				return;
			case 2 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				alturaCalle = obj.alturaCalle;
				return;
			case 3 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				apellido = obj.apellido;
				return;
			case 4 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				archivosCompartidos = obj.archivosCompartidos;
				return;
			case 5 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				archivosSubidosPorMi = obj.archivosSubidosPorMi;
				return;
			case 6 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				calle = obj.calle;
				return;
			case 7 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				caracteristicaCelular = obj.caracteristicaCelular;
				return;
			case 8 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				carpetaPersonal = obj.carpetaPersonal;
				return;
			case 9 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				ciudad = obj.ciudad;
				return;
			case 10 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				comparteInfo = obj.comparteInfo;
				return;
			case 11 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				configuracionPersonal = obj.configuracionPersonal;
				return;
			case 12 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				creadaDesde = obj.creadaDesde;
				return;
			case 13 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				desarrollador = obj.desarrollador;
				return;
			case 14 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				descargaMateriales = obj.descargaMateriales;
				return;
			case 15 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				email = obj.email;
				return;
			case 16 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				empresaCelular = obj.empresaCelular;
				return;
			case 17 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				fechaCambioClave = obj.fechaCambioClave;
				return;
			case 18 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				fechaIngreso = obj.fechaIngreso;
				return;
			case 19 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				fechaNacimiento = obj.fechaNacimiento;
				return;
			case 20 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				// Copying field 20 gives both objects the same id value, so they then return equal
				// results from getId().
				id = obj.id;
				return;
			case 21 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				login = obj.login;
				return;
			case 22 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				nacionalidad = obj.nacionalidad;
				return;
			case 23 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				nombre = obj.nombre;
				return;
			case 24 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				numeroCelular = obj.numeroCelular;
				return;
			case 25 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				numeroDoc = obj.numeroDoc;
				return;
			case 26 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				participantes = obj.participantes;
				return;
			case 27 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				password = obj.password;
				return;
			case 28 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				pathFoto = obj.pathFoto;
				return;
			case 29 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				personaAreaIntereses = obj.personaAreaIntereses;
				return;
			case 30 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				personaPermisoAccesos = obj.personaPermisoAccesos;
				return;
			case 31 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				recibeInfoCelular = obj.recibeInfoCelular;
				return;
			case 32 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				recibeInfoMail = obj.recibeInfoMail;
				return;
			case 33 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				seguimientoAccesos = obj.seguimientoAccesos;
				return;
			case 34 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				sexo = obj.sexo;
				return;
			case 35 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				telefono = obj.telefono;
				return;
			case 36 :
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				tipoDoc = obj.tipoDoc;
				return;
		}

		throw new IllegalArgumentException("arg2");
	}

	/**
	 * The checks run in a fixed order: a state manager must be attached, obj must be a Persona,
	 * the list must be non-null, and obj must hold this exact state manager, compared by
	 * reference. Fields are then copied in array order, so a bad number partway through leaves the
	 * earlier fields already copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNos) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}

		if (!(obj instanceof Persona)) {
			throw new IllegalArgumentException("arg1");
		}

		if (fieldNos == null) {
			throw new IllegalArgumentException("arg2");
		}

		Persona other = (Persona) obj ;

		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}

		for (int i = 0; i < fieldNos.length; i++) {
			this.jdoCopyField(other, fieldNos[i]);
		}
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {
	}

	/**
	 * Wraps Class.forName so that it can be used in static field initializers, which cannot throw
	 * checked exceptions; a missing class becomes a NoClassDefFoundError carrying the original
	 * message.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Read path for field 0, shared by every String, Boolean, Long and Timestamp field. A flag
	 * value at or below READ_WRITE_OK returns the field at once. Otherwise, a missing state
	 * manager or a field the state manager reports as loaded also returns the field. Only an
	 * unloaded field is fetched with getObjectField, which receives the current value; its result
	 * is returned but not assigned here.
	 */
	private static final Boolean jdoGetactivarMailPersonal(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.activarMailPersonal;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.activarMailPersonal;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 0)) {
			return persona.activarMailPersonal;
		}

		return (java.lang.Boolean) sm.getObjectField(persona, jdoInheritedFieldCount + 0, persona.activarMailPersonal);
	}

	/**
	 * Write path for field 0. Only flags exactly equal to READ_WRITE_OK, or the absence of a state
	 * manager, allow a direct assignment. Otherwise setObjectField receives both the old and the
	 * new value, and this method does not assign the field, leaving that to the state manager.
	 */
	private static final void jdoSetactivarMailPersonal(Persona persona, Boolean value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.activarMailPersonal = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.activarMailPersonal = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 0, persona.activarMailPersonal, value);
	}

	/**
	 * Same read path for field 1. The literal 1 must stay equal to the position of
	 * activarRecepcionMensajes in jdoFieldNames.
	 */
	private static final Boolean jdoGetactivarRecepcionMensajes(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.activarRecepcionMensajes;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.activarRecepcionMensajes;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 1)) {
			return persona.activarRecepcionMensajes;
		}

		return (java.lang.Boolean) sm.getObjectField(persona, jdoInheritedFieldCount + 1, persona.activarRecepcionMensajes);
	}

	/**
	 * Same write path for field 1, with the boxed Boolean sent through setObjectField.
	 */
	private static final void jdoSetactivarRecepcionMensajes(Persona persona, Boolean value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.activarRecepcionMensajes = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.activarRecepcionMensajes = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 1, persona.activarRecepcionMensajes, value);
	}

	/**
	 * String fields use getStringField instead of getObjectField, so no cast is needed on the
	 * returned value; this one is field 2.
	 */
	private static final String jdoGetalturaCalle(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.alturaCalle;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.alturaCalle;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 2)) {
			return persona.alturaCalle;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 2, persona.alturaCalle);
	}

	/**
	 * String write path for field 2 through setStringField, with old and new values.
	 */
	private static final void jdoSetalturaCalle(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.alturaCalle = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.alturaCalle = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 2, persona.alturaCalle, value);
	}

	/**
	 * Field 3, reached from getApellido and, through it, from getNombreYApellido.
	 */
	private static final String jdoGetapellido(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.apellido;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.apellido;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 3)) {
			return persona.apellido;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 3, persona.apellido);
	}

	/**
	 * Field 3. The constructor never calls this, so apellido stays null until setApellido runs,
	 * and a getApellido call before then throws.
	 */
	private static final void jdoSetapellido(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.apellido = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.apellido = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 3, persona.apellido, value);
	}

	/**
	 * Set and entity fields have no jdoFlags fast path. With a state manager attached, every read
	 * of field 4 asks isLoaded first, and an unloaded value is fetched with getObjectField and
	 * cast to Set.
	 */
	private static final Set jdoGetarchivosCompartidos(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.archivosCompartidos;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 4)) {
			return persona.archivosCompartidos;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 4, persona.archivosCompartidos);
	}

	/**
	 * The write side has no flag test either: any attached state manager receives setObjectField
	 * for field 4, whatever the flags hold.
	 */
	private static final void jdoSetarchivosCompartidos(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.archivosCompartidos = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 4, persona.archivosCompartidos, value);
	}

	/**
	 * Field 5, read the same way as field 4, with the same cast to Set.
	 */
	private static final Set jdoGetarchivosSubidosPorMi(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.archivosSubidosPorMi;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 5)) {
			return persona.archivosSubidosPorMi;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 5, persona.archivosSubidosPorMi);
	}

	private static final void jdoSetarchivosSubidosPorMi(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.archivosSubidosPorMi = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 5, persona.archivosSubidosPorMi, value);
	}

	/**
	 * Field 6, the street, read through the String path.
	 */
	private static final String jdoGetcalle(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.calle;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.calle;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 6)) {
			return persona.calle;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 6, persona.calle);
	}

	private static final void jdoSetcalle(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.calle = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.calle = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 6, persona.calle, value);
	}

	/**
	 * Field 7. Until another write, this returns the empty string that the constructor stored.
	 */
	private static final String jdoGetcaracteristicaCelular(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.caracteristicaCelular;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.caracteristicaCelular;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 7)) {
			return persona.caracteristicaCelular;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 7, persona.caracteristicaCelular);
	}

	/**
	 * Also called from the constructor while no state manager exists, so that first write always
	 * assigns the field directly.
	 */
	private static final void jdoSetcaracteristicaCelular(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.caracteristicaCelular = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.caracteristicaCelular = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 7, persona.caracteristicaCelular, value);
	}

	/**
	 * Field 8 is an entity reference. When it is unloaded, the state manager's result is cast to
	 * MiMaterial, so a value of another type would throw ClassCastException here.
	 */
	private static final MiMaterial jdoGetcarpetaPersonal(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.carpetaPersonal;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 8)) {
			return persona.carpetaPersonal;
		}

		return (persistencia.dominio.MiMaterial) sm.getObjectField(persona, jdoInheritedFieldCount + 8, persona.carpetaPersonal);
	}

	/**
	 * The constructor's null write for field 8 takes the branch with no state manager and assigns
	 * the field directly.
	 */
	private static final void jdoSetcarpetaPersonal(Persona persona, MiMaterial value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.carpetaPersonal = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 8, persona.carpetaPersonal, value);
	}

	/**
	 * Field 9, cast to Ciudad when fetched from the state manager.
	 */
	private static final Ciudad jdoGetciudad(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.ciudad;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 9)) {
			return persona.ciudad;
		}

		return (persistencia.dominio.Ciudad) sm.getObjectField(persona, jdoInheritedFieldCount + 9, persona.ciudad);
	}

	private static final void jdoSetciudad(Persona persona, Ciudad value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.ciudad = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 9, persona.ciudad, value);
	}

	/**
	 * Field 10, a String read through the flag-checked path.
	 */
	private static final String jdoGetcomparteInfo(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.comparteInfo;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.comparteInfo;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 10)) {
			return persona.comparteInfo;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 10, persona.comparteInfo);
	}

	private static final void jdoSetcomparteInfo(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.comparteInfo = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.comparteInfo = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 10, persona.comparteInfo, value);
	}

	/**
	 * Field 11, cast to ConfiguracionPersonal on the unloaded path.
	 */
	private static final ConfiguracionPersonal jdoGetconfiguracionPersonal(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.configuracionPersonal;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 11)) {
			return persona.configuracionPersonal;
		}

		return (persistencia.dominio.ConfiguracionPersonal) sm.getObjectField(persona, jdoInheritedFieldCount + 11, persona.configuracionPersonal);
	}

	private static final void jdoSetconfiguracionPersonal(Persona persona, ConfiguracionPersonal value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.configuracionPersonal = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 11, persona.configuracionPersonal, value);
	}

	/**
	 * Field 12; a newly built instance returns the empty string stored by the constructor.
	 */
	private static final String jdoGetcreadaDesde(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.creadaDesde;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.creadaDesde;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 12)) {
			return persona.creadaDesde;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 12, persona.creadaDesde);
	}

	private static final void jdoSetcreadaDesde(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.creadaDesde = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.creadaDesde = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 12, persona.creadaDesde, value);
	}

	/**
	 * Field 13, a Boolean handled through getObjectField like the other non-String wrappers.
	 */
	private static final Boolean jdoGetdesarrollador(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.desarrollador;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.desarrollador;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 13)) {
			return persona.desarrollador;
		}

		return (java.lang.Boolean) sm.getObjectField(persona, jdoInheritedFieldCount + 13, persona.desarrollador);
	}

	private static final void jdoSetdesarrollador(Persona persona, Boolean value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.desarrollador = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.desarrollador = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 13, persona.desarrollador, value);
	}

	/**
	 * Field 14, the first collection the constructor initializes.
	 */
	private static final Set jdoGetdescargaMateriales(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.descargaMateriales;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 14)) {
			return persona.descargaMateriales;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 14, persona.descargaMateriales);
	}

	private static final void jdoSetdescargaMateriales(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.descargaMateriales = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 14, persona.descargaMateriales, value);
	}

	/**
	 * Field 15, the email address, read through the String path.
	 */
	private static final String jdoGetemail(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.email;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.email;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 15)) {
			return persona.email;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 15, persona.email);
	}

	private static final void jdoSetemail(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.email = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.email = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 15, persona.email, value);
	}

	/**
	 * Field 16, read through the String path; null until a value is written.
	 */
	private static final String jdoGetempresaCelular(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.empresaCelular;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.empresaCelular;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 16)) {
			return persona.empresaCelular;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 16, persona.empresaCelular);
	}

	private static final void jdoSetempresaCelular(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.empresaCelular = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.empresaCelular = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 16, persona.empresaCelular, value);
	}

	/**
	 * Timestamp fields use the object path with a cast to java.sql.Timestamp; this one is field
	 * 17.
	 */
	private static final java.sql.Timestamp jdoGetfechaCambioClave(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.fechaCambioClave;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.fechaCambioClave;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 17)) {
			return persona.fechaCambioClave;
		}

		return (java.sql.Timestamp) sm.getObjectField(persona, jdoInheritedFieldCount + 17, persona.fechaCambioClave);
	}

	private static final void jdoSetfechaCambioClave(Persona persona, Timestamp value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.fechaCambioClave = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.fechaCambioClave = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 17, persona.fechaCambioClave, value);
	}

	/**
	 * Field 18, same Timestamp handling as field 17.
	 */
	private static final java.sql.Timestamp jdoGetfechaIngreso(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.fechaIngreso;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.fechaIngreso;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 18)) {
			return persona.fechaIngreso;
		}

		return (java.sql.Timestamp) sm.getObjectField(persona, jdoInheritedFieldCount + 18, persona.fechaIngreso);
	}

	private static final void jdoSetfechaIngreso(Persona persona, Timestamp value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.fechaIngreso = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.fechaIngreso = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 18, persona.fechaIngreso, value);
	}

	/**
	 * Field 19, the last Timestamp field, read the same way.
	 */
	private static final java.sql.Timestamp jdoGetfechaNacimiento(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.fechaNacimiento;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.fechaNacimiento;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 19)) {
			return persona.fechaNacimiento;
		}

		return (java.sql.Timestamp) sm.getObjectField(persona, jdoInheritedFieldCount + 19, persona.fechaNacimiento);
	}

	private static final void jdoSetfechaNacimiento(Persona persona, Timestamp value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.fechaNacimiento = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.fechaNacimiento = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 19, persona.fechaNacimiento, value);
	}

	/**
	 * Field 20, read by getId. On an attached object with this field unloaded, the id comes from
	 * the state manager rather than from the OidGenerator value.
	 */
	private static final Long jdoGetid(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.id;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.id;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 20)) {
			return persona.id;
		}

		return (java.lang.Long) sm.getObjectField(persona, jdoInheritedFieldCount + 20, persona.id);
	}

	/**
	 * Called by the constructor and by setId; only the constructor's call is sure to run with no
	 * state manager attached.
	 */
	private static final void jdoSetid(Persona persona, Long value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.id = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.id = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 20, persona.id, value);
	}

	/**
	 * Field 21, the login, read through the String path.
	 */
	private static final String jdoGetlogin(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.login;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.login;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 21)) {
			return persona.login;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 21, persona.login);
	}

	private static final void jdoSetlogin(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.login = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.login = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 21, persona.login, value);
	}

	private static final String jdoGetnacionalidad(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.nacionalidad;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.nacionalidad;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 22)) {
			return persona.nacionalidad;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 22, persona.nacionalidad);
	}

	private static final void jdoSetnacionalidad(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.nacionalidad = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.nacionalidad = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 22, persona.nacionalidad, value);
	}

	/**
	 * Field 23, read by getNombre, which upper-cases the result.
	 */
	private static final String jdoGetnombre(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.nombre;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.nombre;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 23)) {
			return persona.nombre;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 23, persona.nombre);
	}

	private static final void jdoSetnombre(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.nombre = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.nombre = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 23, persona.nombre, value);
	}

	/**
	 * Field 24, the cell number, read through the String path.
	 */
	private static final String jdoGetnumeroCelular(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.numeroCelular;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.numeroCelular;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 24)) {
			return persona.numeroCelular;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 24, persona.numeroCelular);
	}

	private static final void jdoSetnumeroCelular(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.numeroCelular = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.numeroCelular = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 24, persona.numeroCelular, value);
	}

	private static final String jdoGetnumeroDoc(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.numeroDoc;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.numeroDoc;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 25)) {
			return persona.numeroDoc;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 25, persona.numeroDoc);
	}

	private static final void jdoSetnumeroDoc(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.numeroDoc = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.numeroDoc = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 25, persona.numeroDoc, value);
	}

	/**
	 * Field 26, another collection, read without the flag shortcut.
	 */
	private static final Set jdoGetparticipantes(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.participantes;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 26)) {
			return persona.participantes;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 26, persona.participantes);
	}

	private static final void jdoSetparticipantes(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.participantes = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 26, persona.participantes, value);
	}

	/**
	 * Field 27, read through the String path with no change to the stored value.
	 */
	private static final String jdoGetpassword(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.password;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.password;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 27)) {
			return persona.password;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 27, persona.password);
	}

	private static final void jdoSetpassword(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.password = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.password = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 27, persona.password, value);
	}

	private static final String jdoGetpathFoto(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.pathFoto;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.pathFoto;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 28)) {
			return persona.pathFoto;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 28, persona.pathFoto);
	}

	private static final void jdoSetpathFoto(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.pathFoto = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.pathFoto = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 28, persona.pathFoto, value);
	}

	/**
	 * Field 29, a collection, read without the flag shortcut.
	 */
	private static final Set jdoGetpersonaAreaIntereses(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.personaAreaIntereses;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 29)) {
			return persona.personaAreaIntereses;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 29, persona.personaAreaIntereses);
	}

	private static final void jdoSetpersonaAreaIntereses(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.personaAreaIntereses = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 29, persona.personaAreaIntereses, value);
	}

	/**
	 * Field 30, read by getPersonaPermisoAccesos without the flag shortcut.
	 */
	private static final Set jdoGetpersonaPermisoAccesos(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.personaPermisoAccesos;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 30)) {
			return persona.personaPermisoAccesos;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 30, persona.personaPermisoAccesos);
	}

	private static final void jdoSetpersonaPermisoAccesos(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.personaPermisoAccesos = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 30, persona.personaPermisoAccesos, value);
	}

	/**
	 * Field 31, read through the String path.
	 */
	private static final String jdoGetrecibeInfoCelular(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.recibeInfoCelular;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.recibeInfoCelular;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 31)) {
			return persona.recibeInfoCelular;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 31, persona.recibeInfoCelular);
	}

	private static final void jdoSetrecibeInfoCelular(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.recibeInfoCelular = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.recibeInfoCelular = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 31, persona.recibeInfoCelular, value);
	}

	/**
	 * Field 32, read through the String path.
	 */
	private static final String jdoGetrecibeInfoMail(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.recibeInfoMail;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.recibeInfoMail;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 32)) {
			return persona.recibeInfoMail;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 32, persona.recibeInfoMail);
	}

	private static final void jdoSetrecibeInfoMail(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.recibeInfoMail = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.recibeInfoMail = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 32, persona.recibeInfoMail, value);
	}

	/**
	 * Field 33, the last collection in the numbering, read without the flag shortcut.
	 */
	private static final Set jdoGetseguimientoAccesos(Persona persona) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.seguimientoAccesos;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 33)) {
			return persona.seguimientoAccesos;
		}

		return (java.util.Set) sm.getObjectField(persona, jdoInheritedFieldCount + 33, persona.seguimientoAccesos);
	}

	private static final void jdoSetseguimientoAccesos(Persona persona, Set value) {
		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.seguimientoAccesos = value;
			return;
		}

		sm.setObjectField(persona, jdoInheritedFieldCount + 33, persona.seguimientoAccesos, value);
	}

	/**
	 * Field 34, read through the String path.
	 */
	private static final String jdoGetsexo(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.sexo;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.sexo;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 34)) {
			return persona.sexo;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 34, persona.sexo);
	}

	private static final void jdoSetsexo(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.sexo = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.sexo = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 34, persona.sexo, value);
	}

	/**
	 * Field 35, the telephone, read through the String path.
	 */
	private static final String jdoGettelefono(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.telefono;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.telefono;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 35)) {
			return persona.telefono;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 35, persona.telefono);
	}

	private static final void jdoSettelefono(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.telefono = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.telefono = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 35, persona.telefono, value);
	}

	/**
	 * Field 36, the highest index, which must stay one below jdoGetManagedFieldCount.
	 */
	private static final String jdoGettipoDoc(Persona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.tipoDoc;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			return persona.tipoDoc;
		}

		if (sm.isLoaded(persona, jdoInheritedFieldCount + 36)) {
			return persona.tipoDoc;
		}

		return sm.getStringField(persona, jdoInheritedFieldCount + 36, persona.tipoDoc);
	}

	/**
	 * Last write accessor. Its literal 36 must match the final case in the switches of
	 * jdoProvideField, jdoReplaceField and jdoCopyField.
	 */
	private static final void jdoSettipoDoc(Persona persona, String value) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.tipoDoc = value;
			return;
		}

		StateManager sm = persona.jdoStateManager;

		if (sm == null) {
			persona.tipoDoc = value;
			return;
		}

		sm.setStringField(persona, jdoInheritedFieldCount + 36, persona.tipoDoc, value);
	}

	
}
