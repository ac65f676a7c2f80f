/*
 * Stores a person's notification preferences as 37 on/off boolean fields plus a Long id, in a form
 * a JDO implementation can persist. The public is/set accessors send every read and write through
 * private static jdoGet/jdoSet helpers. These helpers use the field directly while the instance is
 * unmanaged or its flags allow it, and otherwise defer to the StateManager held in
 * jdoStateManager. A manager attaches through jdoReplaceStateManager or jdoNewInstance, then moves
 * values in and out by field number with jdoProvideField, jdoReplaceField and jdoCopyFields. Field
 * numbers are positions in the parallel jdoFieldNames, jdoFieldTypes and jdoFieldFlags arrays
 * registered by the static initializer, and every switch case and helper index must keep that
 * order.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Que notificaciones recibe una persona, en general o en un aula. Una configuracion nueva
 * recibe todas, como quien no tiene configuracion (ControlConfiguracionPersonal).
 */
public class ConfiguracionNotificacion implements ClaseDominio, PersistenceCapable {
	/**
	 * Managed field number 0, the first entry of jdoFieldNames. Like every boolean here except
	 * desactivarNotificaciones, the constructor sets it to true.
	 */
	private boolean actividadCalificada;
	private boolean actividadCambioEstado;
	private boolean actividadCreada;
	private boolean actividadDevolucion;
	private boolean actividadEntregas;
	private boolean actividadModificada;
	private boolean actividadProrroga;
	private boolean actividadRehacer;
	private boolean actividadResumenEntregas;
	private boolean actualizacionesSiat;
	private boolean altaEnAula;
	/**
	 * Managed field number 11. It is the only boolean the constructor does not set, so a new
	 * instance starts with it false while all the others start true.
	 */
	private boolean desactivarNotificaciones;
	private boolean foroCerrado;
	private boolean foroModificado;
	private boolean foroNuevaOpinion;
	private boolean foroNuevaRespuesta;
	private boolean foroNuevo;
	private boolean foroNuevoComentario;
	private boolean foroOpinionEliminada;
	private boolean foroPorCerrar;
	private boolean foroResumenComentarios;
	private boolean foroResumenOpiniones;
	private boolean foroResumenRespuestas;
	/**
	 * Managed field number 23 and the only object-typed managed field. The constructor assigns it
	 * from OidGenerator and getId exposes it without a setter. Otherwise only the state manager
	 * writes it, through jdoReplaceField, or jdoCopyField does.
	 */
	private Long id;
	/**
	 * Managed field number 24; numbering continues past id because it follows the order of
	 * jdoFieldNames, not a split by type.
	 */
	private boolean materialCompartidoAula;
	private boolean materialCompartidoMi;
	private boolean materialNuevo;
	private boolean materialesResumenCompartidosAula;
	private boolean materialesResumenCompartidosMi;
	private boolean materialesResumenModificadosEliminados;
	private boolean materialesResumenNuevo;
	private boolean mensajePizarronNuevo;
	private boolean mensajeriaInterna;
	private boolean noticiaNueva;
	private boolean secretariaAlumnosInscriptos;
	private boolean secretariaAlumnosSinComision;
	private boolean secretariaAulaHistorial;
	/**
	 * Managed field number 37, the last one, which is why jdoGetManagedFieldCount reports 38.
	 */
	private boolean secretariaInscripcionPorCaducar;

	/**
	 * Builds a configuration with every notification switched on. No state manager is attached yet
	 * and jdoFlags is still 0, which equals READ_WRITE_OK, so each jdoSet call below takes its
	 * first branch and assigns the field directly. desactivarNotificaciones is skipped and keeps
	 * Java's default false.
	 */
	public ConfiguracionNotificacion() {
		jdoSetactividadCalificada(this, true);
		jdoSetactividadCambioEstado(this, true);
		jdoSetactividadCreada(this, true);
		jdoSetactividadDevolucion(this, true);
		jdoSetactividadEntregas(this, true);
		jdoSetactividadModificada(this, true);
		jdoSetactividadProrroga(this, true);
		jdoSetactividadRehacer(this, true);
		jdoSetactividadResumenEntregas(this, true);
		jdoSetactualizacionesSiat(this, true);
		jdoSetaltaEnAula(this, true);
		jdoSetforoCerrado(this, true);
		jdoSetforoModificado(this, true);
		jdoSetforoNuevaOpinion(this, true);
		jdoSetforoNuevaRespuesta(this, true);
		jdoSetforoNuevo(this, true);
		jdoSetforoNuevoComentario(this, true);
		jdoSetforoOpinionEliminada(this, true);
		jdoSetforoPorCerrar(this, true);
		jdoSetforoResumenComentarios(this, true);
		jdoSetforoResumenOpiniones(this, true);
		jdoSetforoResumenRespuestas(this, true);
		jdoSetmaterialCompartidoAula(this, true);
		jdoSetmaterialCompartidoMi(this, true);
		jdoSetmaterialNuevo(this, true);
		jdoSetmaterialesResumenCompartidosAula(this, true);
		jdoSetmaterialesResumenCompartidosMi(this, true);
		jdoSetmaterialesResumenModificadosEliminados(this, true);
		jdoSetmaterialesResumenNuevo(this, true);
		jdoSetmensajePizarronNuevo(this, true);
		jdoSetmensajeriaInterna(this, true);
		jdoSetnoticiaNueva(this, true);
		jdoSetsecretariaAlumnosInscriptos(this, true);
		jdoSetsecretariaAlumnosSinComision(this, true);
		jdoSetsecretariaAulaHistorial(this, true);
		jdoSetsecretariaInscripcionPorCaducar(this, true);
		// Every run of this constructor draws a new id: a plain new, the prototype built in the
		// static initializer, and each instance made by either jdoNewInstance.
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Reads field 0 through jdoGetactividadCalificada, so on a managed instance whose flags
	 * require loading, the value may come from the state manager instead of the Java field.
	 */
	public boolean isActividadCalificada() {
		return jdoGetactividadCalificada(this);
	}
	/**
	 * Writes field 0 through jdoSetactividadCalificada. Unless flags are READ_WRITE_OK or no
	 * manager is attached, the new value goes to the state manager instead of straight into the
	 * field.
	 */
	public void setActividadCalificada(boolean actividadCalificada) {
		jdoSetactividadCalificada(this, actividadCalificada);
	}

	/**
	 * Field 1; true on a new instance.
	 */
	public boolean isActividadCambioEstado() {
		return jdoGetactividadCambioEstado(this);
	}
	/**
	 * Field 1; routed like every setter here through its jdoSet helper.
	 */
	public void setActividadCambioEstado(boolean actividadCambioEstado) {
		jdoSetactividadCambioEstado(this, actividadCambioEstado);
	}

	/**
	 * Field 2; true on a new instance.
	 */
	public boolean isActividadCreada() {
		return jdoGetactividadCreada(this);
	}
	public void setActividadCreada(boolean actividadCreada) {
		jdoSetactividadCreada(this, actividadCreada);
	}

	/**
	 * Field 3; true on a new instance.
	 */
	public boolean isActividadDevolucion() {
		return jdoGetactividadDevolucion(this);
	}
	public void setActividadDevolucion(boolean actividadDevolucion) {
		jdoSetactividadDevolucion(this, actividadDevolucion);
	}

	/**
	 * Field 4; true on a new instance.
	 */
	public boolean isActividadEntregas() {
		return jdoGetactividadEntregas(this);
	}
	public void setActividadEntregas(boolean actividadEntregas) {
		jdoSetactividadEntregas(this, actividadEntregas);
	}

	/**
	 * Field 5; true on a new instance.
	 */
	public boolean isActividadModificada() {
		return jdoGetactividadModificada(this);
	}
	public void setActividadModificada(boolean actividadModificada) {
		jdoSetactividadModificada(this, actividadModificada);
	}

	/**
	 * Field 6; true on a new instance.
	 */
	public boolean isActividadProrroga() {
		return jdoGetactividadProrroga(this);
	}
	public void setActividadProrroga(boolean actividadProrroga) {
		jdoSetactividadProrroga(this, actividadProrroga);
	}

	/**
	 * Field 7; true on a new instance.
	 */
	public boolean isActividadRehacer() {
		return jdoGetactividadRehacer(this);
	}
	public void setActividadRehacer(boolean actividadRehacer) {
		jdoSetactividadRehacer(this, actividadRehacer);
	}

	/**
	 * Field 8; true on a new instance.
	 */
	public boolean isActividadResumenEntregas() {
		return jdoGetactividadResumenEntregas(this);
	}
	public void setActividadResumenEntregas(boolean actividadResumenEntregas) {
		jdoSetactividadResumenEntregas(this, actividadResumenEntregas);
	}

	/**
	 * Field 9; true on a new instance.
	 */
	public boolean isActualizacionesSiat() {
		return jdoGetactualizacionesSiat(this);
	}
	public void setActualizacionesSiat(boolean actualizacionesSiat) {
		jdoSetactualizacionesSiat(this, actualizacionesSiat);
	}

	/**
	 * Field 10; true on a new instance.
	 */
	public boolean isAltaEnAula() {
		return jdoGetaltaEnAula(this);
	}
	public void setAltaEnAula(boolean altaEnAula) {
		jdoSetaltaEnAula(this, altaEnAula);
	}

	/**
	 * Field 11. Unlike every other flag here it is false on a new instance, because the
	 * constructor never sets it.
	 */
	public boolean isDesactivarNotificaciones() {
		return jdoGetdesactivarNotificaciones(this);
	}
	/**
	 * Field 11; the only boolean setter whose field the constructor leaves at its default.
	 */
	public void setDesactivarNotificaciones(boolean desactivarNotificaciones) {
		jdoSetdesactivarNotificaciones(this, desactivarNotificaciones);
	}

	/**
	 * Field 12; true on a new instance.
	 */
	public boolean isForoCerrado() {
		return jdoGetforoCerrado(this);
	}
	public void setForoCerrado(boolean foroCerrado) {
		jdoSetforoCerrado(this, foroCerrado);
	}

	/**
	 * Field 13; true on a new instance.
	 */
	public boolean isForoModificado() {
		return jdoGetforoModificado(this);
	}
	public void setForoModificado(boolean foroModificado) {
		jdoSetforoModificado(this, foroModificado);
	}

	/**
	 * Field 14; true on a new instance.
	 */
	public boolean isForoNuevaOpinion() {
		return jdoGetforoNuevaOpinion(this);
	}
	public void setForoNuevaOpinion(boolean foroNuevaOpinion) {
		jdoSetforoNuevaOpinion(this, foroNuevaOpinion);
	}

	/**
	 * Field 15; true on a new instance.
	 */
	public boolean isForoNuevaRespuesta() {
		return jdoGetforoNuevaRespuesta(this);
	}
	public void setForoNuevaRespuesta(boolean foroNuevaRespuesta) {
		jdoSetforoNuevaRespuesta(this, foroNuevaRespuesta);
	}

	/**
	 * Field 16; true on a new instance.
	 */
	public boolean isForoNuevo() {
		return jdoGetforoNuevo(this);
	}
	public void setForoNuevo(boolean foroNuevo) {
		jdoSetforoNuevo(this, foroNuevo);
	}

	/**
	 * Field 17; true on a new instance.
	 */
	public boolean isForoNuevoComentario() {
		return jdoGetforoNuevoComentario(this);
	}
	public void setForoNuevoComentario(boolean foroNuevoComentario) {
		jdoSetforoNuevoComentario(this, foroNuevoComentario);
	}

	/**
	 * Field 18; true on a new instance.
	 */
	public boolean isForoOpinionEliminada() {
		return jdoGetforoOpinionEliminada(this);
	}
	public void setForoOpinionEliminada(boolean foroOpinionEliminada) {
		jdoSetforoOpinionEliminada(this, foroOpinionEliminada);
	}

	/**
	 * Field 19; true on a new instance.
	 */
	public boolean isForoPorCerrar() {
		return jdoGetforoPorCerrar(this);
	}
	public void setForoPorCerrar(boolean foroPorCerrar) {
		jdoSetforoPorCerrar(this, foroPorCerrar);
	}

	/**
	 * Field 20; true on a new instance.
	 */
	public boolean isForoResumenComentarios() {
		return jdoGetforoResumenComentarios(this);
	}
	public void setForoResumenComentarios(boolean foroResumenComentarios) {
		jdoSetforoResumenComentarios(this, foroResumenComentarios);
	}

	/**
	 * Field 21; true on a new instance.
	 */
	public boolean isForoResumenOpiniones() {
		return jdoGetforoResumenOpiniones(this);
	}
	public void setForoResumenOpiniones(boolean foroResumenOpiniones) {
		jdoSetforoResumenOpiniones(this, foroResumenOpiniones);
	}

	/**
	 * Field 22; true on a new instance.
	 */
	public boolean isForoResumenRespuestas() {
		return jdoGetforoResumenRespuestas(this);
	}
	public void setForoResumenRespuestas(boolean foroResumenRespuestas) {
		jdoSetforoResumenRespuestas(this, foroResumenRespuestas);
	}

	/**
	 * Field 23, read through jdoGetid. The only way to change it is the constructor or the state
	 * manager, since there is no public setter.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Field 24; true on a new instance.
	 */
	public boolean isMaterialCompartidoAula() {
		return jdoGetmaterialCompartidoAula(this);
	}
	public void setMaterialCompartidoAula(boolean materialCompartidoAula) {
		jdoSetmaterialCompartidoAula(this, materialCompartidoAula);
	}

	/**
	 * Field 25; true on a new instance.
	 */
	public boolean isMaterialCompartidoMi() {
		return jdoGetmaterialCompartidoMi(this);
	}
	public void setMaterialCompartidoMi(boolean materialCompartidoMi) {
		jdoSetmaterialCompartidoMi(this, materialCompartidoMi);
	}

	/**
	 * Field 26; true on a new instance.
	 */
	public boolean isMaterialNuevo() {
		return jdoGetmaterialNuevo(this);
	}
	public void setMaterialNuevo(boolean materialNuevo) {
		jdoSetmaterialNuevo(this, materialNuevo);
	}

	/**
	 * Field 27; true on a new instance.
	 */
	public boolean isMaterialesResumenCompartidosAula() {
		return jdoGetmaterialesResumenCompartidosAula(this);
	}
	public void setMaterialesResumenCompartidosAula(boolean materialesResumenCompartidosAula) {
		jdoSetmaterialesResumenCompartidosAula(this, materialesResumenCompartidosAula);
	}

	/**
	 * Field 28; true on a new instance.
	 */
	public boolean isMaterialesResumenCompartidosMi() {
		return jdoGetmaterialesResumenCompartidosMi(this);
	}
	public void setMaterialesResumenCompartidosMi(boolean materialesResumenCompartidosMi) {
		jdoSetmaterialesResumenCompartidosMi(this, materialesResumenCompartidosMi);
	}

	/**
	 * Field 29; true on a new instance.
	 */
	public boolean isMaterialesResumenModificadosEliminados() {
		return jdoGetmaterialesResumenModificadosEliminados(this);
	}
	public void setMaterialesResumenModificadosEliminados(boolean materialesResumenModificadosEliminados) {
		jdoSetmaterialesResumenModificadosEliminados(this, materialesResumenModificadosEliminados);
	}

	/**
	 * Field 30; true on a new instance.
	 */
	public boolean isMaterialesResumenNuevo() {
		return jdoGetmaterialesResumenNuevo(this);
	}
	public void setMaterialesResumenNuevo(boolean materialesResumenNuevo) {
		jdoSetmaterialesResumenNuevo(this, materialesResumenNuevo);
	}

	/**
	 * Field 31; true on a new instance.
	 */
	public boolean isMensajePizarronNuevo() {
		return jdoGetmensajePizarronNuevo(this);
	}
	public void setMensajePizarronNuevo(boolean mensajePizarronNuevo) {
		jdoSetmensajePizarronNuevo(this, mensajePizarronNuevo);
	}

	/**
	 * Field 32; true on a new instance.
	 */
	public boolean isMensajeriaInterna() {
		return jdoGetmensajeriaInterna(this);
	}
	public void setMensajeriaInterna(boolean mensajeriaInterna) {
		jdoSetmensajeriaInterna(this, mensajeriaInterna);
	}

	/**
	 * Field 33; true on a new instance.
	 */
	public boolean isNoticiaNueva() {
		return jdoGetnoticiaNueva(this);
	}
	public void setNoticiaNueva(boolean noticiaNueva) {
		jdoSetnoticiaNueva(this, noticiaNueva);
	}

	/**
	 * Field 34; true on a new instance.
	 */
	public boolean isSecretariaAlumnosInscriptos() {
		return jdoGetsecretariaAlumnosInscriptos(this);
	}
	public void setSecretariaAlumnosInscriptos(boolean secretariaAlumnosInscriptos) {
		jdoSetsecretariaAlumnosInscriptos(this, secretariaAlumnosInscriptos);
	}

	/**
	 * Field 35; true on a new instance.
	 */
	public boolean isSecretariaAlumnosSinComision() {
		return jdoGetsecretariaAlumnosSinComision(this);
	}
	public void setSecretariaAlumnosSinComision(boolean secretariaAlumnosSinComision) {
		jdoSetsecretariaAlumnosSinComision(this, secretariaAlumnosSinComision);
	}

	/**
	 * Field 36; true on a new instance.
	 */
	public boolean isSecretariaAulaHistorial() {
		return jdoGetsecretariaAulaHistorial(this);
	}
	public void setSecretariaAulaHistorial(boolean secretariaAulaHistorial) {
		jdoSetsecretariaAulaHistorial(this, secretariaAulaHistorial);
	}

	/**
	 * Field 37, the last managed field; true on a new instance.
	 */
	public boolean isSecretariaInscripcionPorCaducar() {
		return jdoGetsecretariaInscripcionPorCaducar(this);
	}
	public void setSecretariaInscripcionPorCaducar(boolean secretariaInscripcionPorCaducar) {
		jdoSetsecretariaInscripcionPorCaducar(this, secretariaInscripcionPorCaducar);
	}

	/**
	 * Names in field-number order: index n is the name of field number n. Adding, removing or
	 * reordering a field means changing this array, jdoFieldTypes, jdoFieldFlags, the count in
	 * jdoGetManagedFieldCount, every switch in jdoProvideField, jdoReplaceField and jdoCopyField,
	 * and the index each jdoGet/jdoSet helper passes, all in step.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"actividadCalificada",
		"actividadCambioEstado",
		"actividadCreada",
		"actividadDevolucion",
		"actividadEntregas",
		"actividadModificada",
		"actividadProrroga",
		"actividadRehacer",
		"actividadResumenEntregas",
		"actualizacionesSiat",
		"altaEnAula",
		"desactivarNotificaciones",
		"foroCerrado",
		"foroModificado",
		"foroNuevaOpinion",
		"foroNuevaRespuesta",
		"foroNuevo",
		"foroNuevoComentario",
		"foroOpinionEliminada",
		"foroPorCerrar",
		"foroResumenComentarios",
		"foroResumenOpiniones",
		"foroResumenRespuestas",
		"id",
		"materialCompartidoAula",
		"materialCompartidoMi",
		"materialNuevo",
		"materialesResumenCompartidosAula",
		"materialesResumenCompartidosMi",
		"materialesResumenModificadosEliminados",
		"materialesResumenNuevo",
		"mensajePizarronNuevo",
		"mensajeriaInterna",
		"noticiaNueva",
		"secretariaAlumnosInscriptos",
		"secretariaAlumnosSinComision",
		"secretariaAulaHistorial",
		"secretariaInscripcionPorCaducar",
	};
	/**
	 * Field types in the same order. Boolean.TYPE is the primitive boolean class; entry 23 is
	 * java.lang.Long for id, loaded through sunjdo$classForName$.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		sunjdo$classForName$("java.lang.Long"),
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
		Boolean.TYPE,
	};
	/**
	 * One flag byte per field in the same order; there are 38 entries and all are equal.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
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
		21,
		21,
		21,
		21,
		21,
	};
	/**
	 * Null because the class has no persistence-capable superclass.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	/**
	 * Zero inherited fields, so field numbers start at 0 and every "f - jdoInheritedFieldCount" in
	 * the switches equals f itself.
	 */
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the metadata arrays and a prototype instance with JDOImplHelper, which can
		// later call jdoNewInstance on that prototype. The arrays are declared above this block,
		// so by Java's textual initialization order they are already filled when they are passed
		// here. Building the prototype runs the public constructor and so also draws an id.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ConfiguracionNotificacion"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ConfiguracionNotificacion());
	}

	/**
	 * Null while the instance is unmanaged; every delegating method checks it before use. It is
	 * transient, so a serialized copy arrives with no manager.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Starts at 0 (READ_WRITE_OK), so a new or deserialized instance reads and writes its fields
	 * directly. It becomes LOAD_REQUIRED when a manager attaches, and later changes go through
	 * jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;

	/**
	 * Loads a class by name for the static tables. It rethrows ClassNotFoundException as
	 * NoClassDefFoundError because it is called from static field initializers, where a checked
	 * exception cannot be thrown.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Each jdoIs query below returns false when no manager is attached, so a plainly constructed
	 * instance reports not persistent, transactional, new, deleted or dirty.
	 */
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		return false;
	}
	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		return false;
	}
	public final boolean jdoIsNew() {
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	}
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	}
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	}
	/**
	 * Lets the manager decide the new flag value. On an unmanaged instance nothing changes and
	 * flags stay at 0.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Marks the named field changed in the manager; it is a no-op on an unmanaged instance.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Lets the manager prepare the instance before serialization; does nothing when unmanaged.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	/**
	 * Null when unmanaged, so callers must expect a missing persistence manager.
	 */
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}
	/**
	 * Null when unmanaged. Otherwise the identity comes from the manager, since this class builds
	 * no object id of its own.
	 */
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	}
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	}
	/**
	 * Synchronized so two threads cannot install managers on the same instance at once.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			// An already attached manager decides the replacement and returns the manager to keep.
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			// First attachment: JDOImplHelper gets the chance to reject the manager before it is
			// stored.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// LOAD_REQUIRED (1) is above READ_WRITE_OK (0), so from now on jdoGet helpers ask the
			// manager about unloaded fields and jdoSet helpers hand writes to it.
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * A null array throws IllegalArgumentException("arg1"); an empty one does nothing. Numbers are
	 * handled in array order, so a bad number stops the loop after the earlier fields were already
	 * provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	/**
	 * Same contract as jdoProvideFields, but each number pulls a value from the manager into the
	 * field.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * 0 inherited plus 38 own gives 38, one per entry of jdoFieldNames; the switches accept
	 * exactly 0 through 37.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 38;
	}
	/**
	 * Hands the current raw value of field f to the state manager. It reads the Java field itself,
	 * not through a jdoGet helper, so providing a value never triggers a load. The manager is read
	 * once into a local. Example: f = 23 minus jdoInheritedFieldCount 0 reaches the id case and
	 * uses providedObjectField; f = 38 or -1 reaches default.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			// Each case checks for a missing manager before reporting, so an unmanaged instance
			// throws IllegalStateException instead of NullPointerException.
			case 0: { // actividadCalificada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadCalificada);
				return;
			}
			case 1: { // actividadCambioEstado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadCambioEstado);
				return;
			}
			case 2: { // actividadCreada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadCreada);
				return;
			}
			case 3: { // actividadDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadDevolucion);
				return;
			}
			case 4: { // actividadEntregas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadEntregas);
				return;
			}
			case 5: { // actividadModificada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadModificada);
				return;
			}
			case 6: { // actividadProrroga
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadProrroga);
				return;
			}
			case 7: { // actividadRehacer
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadRehacer);
				return;
			}
			case 8: { // actividadResumenEntregas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actividadResumenEntregas);
				return;
			}
			case 9: { // actualizacionesSiat
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.actualizacionesSiat);
				return;
			}
			case 10: { // altaEnAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.altaEnAula);
				return;
			}
			case 11: { // desactivarNotificaciones
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.desactivarNotificaciones);
				return;
			}
			case 12: { // foroCerrado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroCerrado);
				return;
			}
			case 13: { // foroModificado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroModificado);
				return;
			}
			case 14: { // foroNuevaOpinion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroNuevaOpinion);
				return;
			}
			case 15: { // foroNuevaRespuesta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroNuevaRespuesta);
				return;
			}
			case 16: { // foroNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroNuevo);
				return;
			}
			case 17: { // foroNuevoComentario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroNuevoComentario);
				return;
			}
			case 18: { // foroOpinionEliminada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroOpinionEliminada);
				return;
			}
			case 19: { // foroPorCerrar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroPorCerrar);
				return;
			}
			case 20: { // foroResumenComentarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroResumenComentarios);
				return;
			}
			case 21: { // foroResumenOpiniones
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroResumenOpiniones);
				return;
			}
			case 22: { // foroResumenRespuestas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.foroResumenRespuestas);
				return;
			}
			// The id case is the only one that calls providedObjectField; all others report a
			// primitive boolean.
			case 23: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 24: { // materialCompartidoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialCompartidoAula);
				return;
			}
			case 25: { // materialCompartidoMi
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialCompartidoMi);
				return;
			}
			case 26: { // materialNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialNuevo);
				return;
			}
			case 27: { // materialesResumenCompartidosAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesResumenCompartidosAula);
				return;
			}
			case 28: { // materialesResumenCompartidosMi
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesResumenCompartidosMi);
				return;
			}
			case 29: { // materialesResumenModificadosEliminados
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesResumenModificadosEliminados);
				return;
			}
			case 30: { // materialesResumenNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.materialesResumenNuevo);
				return;
			}
			case 31: { // mensajePizarronNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.mensajePizarronNuevo);
				return;
			}
			case 32: { // mensajeriaInterna
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.mensajeriaInterna);
				return;
			}
			case 33: { // noticiaNueva
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.noticiaNueva);
				return;
			}
			case 34: { // secretariaAlumnosInscriptos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.secretariaAlumnosInscriptos);
				return;
			}
			case 35: { // secretariaAlumnosSinComision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.secretariaAlumnosSinComision);
				return;
			}
			case 36: { // secretariaAulaHistorial
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.secretariaAulaHistorial);
				return;
			}
			case 37: { // secretariaInscripcionPorCaducar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.secretariaInscripcionPorCaducar);
				return;
			}
			// Any number outside 0..37 is rejected whether or not a manager is attached.
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Overwrites field f with the value the state manager supplies. It assigns the Java field
	 * directly, so the write does not pass back through a jdoSet helper and on to the manager's
	 * setBooleanField again.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			// As in jdoProvideField, a missing manager throws IllegalStateException before any
			// field changes.
			case 0: { // actividadCalificada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadCalificada = sm.replacingBooleanField(this, f);
				return;
			}
			case 1: { // actividadCambioEstado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadCambioEstado = sm.replacingBooleanField(this, f);
				return;
			}
			case 2: { // actividadCreada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadCreada = sm.replacingBooleanField(this, f);
				return;
			}
			case 3: { // actividadDevolucion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadDevolucion = sm.replacingBooleanField(this, f);
				return;
			}
			case 4: { // actividadEntregas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadEntregas = sm.replacingBooleanField(this, f);
				return;
			}
			case 5: { // actividadModificada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadModificada = sm.replacingBooleanField(this, f);
				return;
			}
			case 6: { // actividadProrroga
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadProrroga = sm.replacingBooleanField(this, f);
				return;
			}
			case 7: { // actividadRehacer
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadRehacer = sm.replacingBooleanField(this, f);
				return;
			}
			case 8: { // actividadResumenEntregas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actividadResumenEntregas = sm.replacingBooleanField(this, f);
				return;
			}
			case 9: { // actualizacionesSiat
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.actualizacionesSiat = sm.replacingBooleanField(this, f);
				return;
			}
			case 10: { // altaEnAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.altaEnAula = sm.replacingBooleanField(this, f);
				return;
			}
			case 11: { // desactivarNotificaciones
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.desactivarNotificaciones = sm.replacingBooleanField(this, f);
				return;
			}
			case 12: { // foroCerrado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroCerrado = sm.replacingBooleanField(this, f);
				return;
			}
			case 13: { // foroModificado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroModificado = sm.replacingBooleanField(this, f);
				return;
			}
			case 14: { // foroNuevaOpinion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroNuevaOpinion = sm.replacingBooleanField(this, f);
				return;
			}
			case 15: { // foroNuevaRespuesta
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroNuevaRespuesta = sm.replacingBooleanField(this, f);
				return;
			}
			case 16: { // foroNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroNuevo = sm.replacingBooleanField(this, f);
				return;
			}
			case 17: { // foroNuevoComentario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroNuevoComentario = sm.replacingBooleanField(this, f);
				return;
			}
			case 18: { // foroOpinionEliminada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroOpinionEliminada = sm.replacingBooleanField(this, f);
				return;
			}
			case 19: { // foroPorCerrar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroPorCerrar = sm.replacingBooleanField(this, f);
				return;
			}
			case 20: { // foroResumenComentarios
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroResumenComentarios = sm.replacingBooleanField(this, f);
				return;
			}
			case 21: { // foroResumenOpiniones
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroResumenOpiniones = sm.replacingBooleanField(this, f);
				return;
			}
			case 22: { // foroResumenRespuestas
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foroResumenRespuestas = sm.replacingBooleanField(this, f);
				return;
			}
			case 23: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The Object the manager returns is cast to Long; a value of another type would
				// throw ClassCastException here and leave id unchanged.
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 24: { // materialCompartidoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialCompartidoAula = sm.replacingBooleanField(this, f);
				return;
			}
			case 25: { // materialCompartidoMi
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialCompartidoMi = sm.replacingBooleanField(this, f);
				return;
			}
			case 26: { // materialNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialNuevo = sm.replacingBooleanField(this, f);
				return;
			}
			case 27: { // materialesResumenCompartidosAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesResumenCompartidosAula = sm.replacingBooleanField(this, f);
				return;
			}
			case 28: { // materialesResumenCompartidosMi
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesResumenCompartidosMi = sm.replacingBooleanField(this, f);
				return;
			}
			case 29: { // materialesResumenModificadosEliminados
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesResumenModificadosEliminados = sm.replacingBooleanField(this, f);
				return;
			}
			case 30: { // materialesResumenNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.materialesResumenNuevo = sm.replacingBooleanField(this, f);
				return;
			}
			case 31: { // mensajePizarronNuevo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mensajePizarronNuevo = sm.replacingBooleanField(this, f);
				return;
			}
			case 32: { // mensajeriaInterna
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mensajeriaInterna = sm.replacingBooleanField(this, f);
				return;
			}
			case 33: { // noticiaNueva
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.noticiaNueva = sm.replacingBooleanField(this, f);
				return;
			}
			case 34: { // secretariaAlumnosInscriptos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.secretariaAlumnosInscriptos = sm.replacingBooleanField(this, f);
				return;
			}
			case 35: { // secretariaAlumnosSinComision
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.secretariaAlumnosSinComision = sm.replacingBooleanField(this, f);
				return;
			}
			case 36: { // secretariaAulaHistorial
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.secretariaAulaHistorial = sm.replacingBooleanField(this, f);
				return;
			}
			case 37: { // secretariaInscripcionPorCaducar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.secretariaInscripcionPorCaducar = sm.replacingBooleanField(this, f);
				return;
			}
			// Out-of-range numbers throw IllegalArgumentException without touching any field.
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies field f straight from obj's Java field, bypassing both instances' accessors and state
	 * managers. The null check sits inside each case, so a field number outside 0..37 throws
	 * IllegalArgumentException("arg2") even when obj is null, and a valid number with null obj
	 * throws "arg1".
	 */
	protected final void jdoCopyField(ConfiguracionNotificacion obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // actividadCalificada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadCalificada = obj.actividadCalificada;
				return;
			}
			case 1: { // actividadCambioEstado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadCambioEstado = obj.actividadCambioEstado;
				return;
			}
			case 2: { // actividadCreada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadCreada = obj.actividadCreada;
				return;
			}
			case 3: { // actividadDevolucion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadDevolucion = obj.actividadDevolucion;
				return;
			}
			case 4: { // actividadEntregas
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadEntregas = obj.actividadEntregas;
				return;
			}
			case 5: { // actividadModificada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadModificada = obj.actividadModificada;
				return;
			}
			case 6: { // actividadProrroga
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadProrroga = obj.actividadProrroga;
				return;
			}
			case 7: { // actividadRehacer
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadRehacer = obj.actividadRehacer;
				return;
			}
			case 8: { // actividadResumenEntregas
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actividadResumenEntregas = obj.actividadResumenEntregas;
				return;
			}
			case 9: { // actualizacionesSiat
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.actualizacionesSiat = obj.actualizacionesSiat;
				return;
			}
			case 10: { // altaEnAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.altaEnAula = obj.altaEnAula;
				return;
			}
			case 11: { // desactivarNotificaciones
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.desactivarNotificaciones = obj.desactivarNotificaciones;
				return;
			}
			case 12: { // foroCerrado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroCerrado = obj.foroCerrado;
				return;
			}
			case 13: { // foroModificado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroModificado = obj.foroModificado;
				return;
			}
			case 14: { // foroNuevaOpinion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroNuevaOpinion = obj.foroNuevaOpinion;
				return;
			}
			case 15: { // foroNuevaRespuesta
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroNuevaRespuesta = obj.foroNuevaRespuesta;
				return;
			}
			case 16: { // foroNuevo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroNuevo = obj.foroNuevo;
				return;
			}
			case 17: { // foroNuevoComentario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroNuevoComentario = obj.foroNuevoComentario;
				return;
			}
			case 18: { // foroOpinionEliminada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroOpinionEliminada = obj.foroOpinionEliminada;
				return;
			}
			case 19: { // foroPorCerrar
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroPorCerrar = obj.foroPorCerrar;
				return;
			}
			case 20: { // foroResumenComentarios
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroResumenComentarios = obj.foroResumenComentarios;
				return;
			}
			case 21: { // foroResumenOpiniones
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroResumenOpiniones = obj.foroResumenOpiniones;
				return;
			}
			case 22: { // foroResumenRespuestas
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foroResumenRespuestas = obj.foroResumenRespuestas;
				return;
			}
			case 23: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				// Copies the Long reference, so both instances then hold the same id object.
				this.id = obj.id;
				return;
			}
			case 24: { // materialCompartidoAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialCompartidoAula = obj.materialCompartidoAula;
				return;
			}
			case 25: { // materialCompartidoMi
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialCompartidoMi = obj.materialCompartidoMi;
				return;
			}
			case 26: { // materialNuevo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialNuevo = obj.materialNuevo;
				return;
			}
			case 27: { // materialesResumenCompartidosAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesResumenCompartidosAula = obj.materialesResumenCompartidosAula;
				return;
			}
			case 28: { // materialesResumenCompartidosMi
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesResumenCompartidosMi = obj.materialesResumenCompartidosMi;
				return;
			}
			case 29: { // materialesResumenModificadosEliminados
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesResumenModificadosEliminados = obj.materialesResumenModificadosEliminados;
				return;
			}
			case 30: { // materialesResumenNuevo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.materialesResumenNuevo = obj.materialesResumenNuevo;
				return;
			}
			case 31: { // mensajePizarronNuevo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mensajePizarronNuevo = obj.mensajePizarronNuevo;
				return;
			}
			case 32: { // mensajeriaInterna
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mensajeriaInterna = obj.mensajeriaInterna;
				return;
			}
			case 33: { // noticiaNueva
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.noticiaNueva = obj.noticiaNueva;
				return;
			}
			case 34: { // secretariaAlumnosInscriptos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.secretariaAlumnosInscriptos = obj.secretariaAlumnosInscriptos;
				return;
			}
			case 35: { // secretariaAlumnosSinComision
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.secretariaAlumnosSinComision = obj.secretariaAlumnosSinComision;
				return;
			}
			case 36: { // secretariaAulaHistorial
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.secretariaAulaHistorial = obj.secretariaAulaHistorial;
				return;
			}
			case 37: { // secretariaInscripcionPorCaducar
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.secretariaInscripcionPorCaducar = obj.secretariaInscripcionPorCaducar;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Copies the listed fields from another instance of this class. The checks run in order: this
	 * instance must be managed, obj must be a ConfiguracionNotificacion, the array must not be
	 * null, and both must share the same manager. Example: copying {0, 23} from an instance under
	 * the same manager sets actividadCalificada and id here. A bad number partway through the
	 * array throws after the earlier fields were already copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ConfiguracionNotificacion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ConfiguracionNotificacion other = (ConfiguracionNotificacion)obj;
		// This compares references: two instances count as having the same manager only if they
		// hold the identical object.
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	/**
	 * Creates an instance for the given manager. The constructor runs first with flags 0 and no
	 * manager, so defaults and a fresh id are written directly. Only then are LOAD_REQUIRED and
	 * the manager stored, so later reads of unloaded fields go to the manager. This path does not
	 * call jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ConfiguracionNotificacion t = new ConfiguracionNotificacion();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ConfiguracionNotificacion t = new ConfiguracionNotificacion();
		// Calls the empty single-argument overload, so oid sets no field here. The id stays the
		// one the constructor drew unless field 23 is later replaced.
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Read path for field 0. Direct reads happen when flags allow them, when no manager is
	 * attached, or when the manager says the field is loaded. Only an unloaded field on a managed
	 * LOAD_REQUIRED instance asks getBooleanField, passing the cached value along. Example: after
	 * jdoNewInstance flags are 1; 1 <= 0 fails, the manager is present, and if isLoaded(pc, 0) is
	 * false the returned value comes from the manager.
	 */
	private static final boolean jdoGetactividadCalificada(ConfiguracionNotificacion pc) {
		// The JDO flag constants are READ_OK (-1), READ_WRITE_OK (0) and LOAD_REQUIRED (1), so
		// both -1 and 0 trust the cached field here.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadCalificada;
		}
		StateManager sm = pc.jdoStateManager;
		// Flags above READ_WRITE_OK but no manager cannot occur through this class's own paths.
		// Reading the field keeps such a case from throwing NullPointerException.
		if (sm == null) {
			return pc.actividadCalificada;
		}
		// Index 0 here must equal the field's position in jdoFieldNames; using a wrong index would
		// load or mark a different field.
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.actividadCalificada;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 0, pc.actividadCalificada);
	}
	/**
	 * Write path for field 0. The field is assigned directly only when flags equal READ_WRITE_OK
	 * (0) or no manager is attached. With READ_OK (-1) or LOAD_REQUIRED (1) the old and new values
	 * go to the manager's setBooleanField, and this method does not assign the field itself.
	 */
	private static final void jdoSetactividadCalificada(ConfiguracionNotificacion pc, boolean val) {
		// Equality, not <=: READ_OK allows cached reads but still sends writes to the manager.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadCalificada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadCalificada = val;
			return;
		}
		// Passes the current field value as the old value, so the manager sees the change from old
		// to new.
		sm.setBooleanField(pc, jdoInheritedFieldCount + 0, pc.actividadCalificada, val);
	}

	/**
	 * Read path for field 1, with the same steps as jdoGetactividadCalificada; only the index
	 * passed to isLoaded and getBooleanField differs.
	 */
	private static final boolean jdoGetactividadCambioEstado(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadCambioEstado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadCambioEstado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.actividadCambioEstado;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 1, pc.actividadCambioEstado);
	}
	/**
	 * Write path for field 1; direct only at READ_WRITE_OK or with no manager, otherwise through
	 * setBooleanField.
	 */
	private static final void jdoSetactividadCambioEstado(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadCambioEstado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadCambioEstado = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 1, pc.actividadCambioEstado, val);
	}

	/**
	 * Read path for field 2, the same steps as for field 0.
	 */
	private static final boolean jdoGetactividadCreada(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadCreada;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadCreada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.actividadCreada;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 2, pc.actividadCreada);
	}
	/**
	 * Write path for field 2, the same routing as for field 0.
	 */
	private static final void jdoSetactividadCreada(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadCreada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadCreada = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 2, pc.actividadCreada, val);
	}

	/**
	 * Read path for field 3.
	 */
	private static final boolean jdoGetactividadDevolucion(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadDevolucion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadDevolucion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.actividadDevolucion;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 3, pc.actividadDevolucion);
	}
	/**
	 * Write path for field 3.
	 */
	private static final void jdoSetactividadDevolucion(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadDevolucion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadDevolucion = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 3, pc.actividadDevolucion, val);
	}

	/**
	 * Read path for field 4.
	 */
	private static final boolean jdoGetactividadEntregas(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadEntregas;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadEntregas;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.actividadEntregas;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 4, pc.actividadEntregas);
	}
	/**
	 * Write path for field 4.
	 */
	private static final void jdoSetactividadEntregas(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadEntregas = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadEntregas = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 4, pc.actividadEntregas, val);
	}

	/**
	 * Read path for field 5.
	 */
	private static final boolean jdoGetactividadModificada(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadModificada;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadModificada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.actividadModificada;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 5, pc.actividadModificada);
	}
	/**
	 * Write path for field 5.
	 */
	private static final void jdoSetactividadModificada(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadModificada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadModificada = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 5, pc.actividadModificada, val);
	}

	/**
	 * Read path for field 6.
	 */
	private static final boolean jdoGetactividadProrroga(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadProrroga;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadProrroga;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.actividadProrroga;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 6, pc.actividadProrroga);
	}
	/**
	 * Write path for field 6.
	 */
	private static final void jdoSetactividadProrroga(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadProrroga = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadProrroga = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 6, pc.actividadProrroga, val);
	}

	/**
	 * Read path for field 7.
	 */
	private static final boolean jdoGetactividadRehacer(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadRehacer;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadRehacer;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 7)) {
			return pc.actividadRehacer;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 7, pc.actividadRehacer);
	}
	/**
	 * Write path for field 7.
	 */
	private static final void jdoSetactividadRehacer(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadRehacer = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadRehacer = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 7, pc.actividadRehacer, val);
	}

	/**
	 * Read path for field 8.
	 */
	private static final boolean jdoGetactividadResumenEntregas(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actividadResumenEntregas;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actividadResumenEntregas;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 8)) {
			return pc.actividadResumenEntregas;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 8, pc.actividadResumenEntregas);
	}
	/**
	 * Write path for field 8.
	 */
	private static final void jdoSetactividadResumenEntregas(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actividadResumenEntregas = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actividadResumenEntregas = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 8, pc.actividadResumenEntregas, val);
	}

	/**
	 * Read path for field 9.
	 */
	private static final boolean jdoGetactualizacionesSiat(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.actualizacionesSiat;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.actualizacionesSiat;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 9)) {
			return pc.actualizacionesSiat;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 9, pc.actualizacionesSiat);
	}
	/**
	 * Write path for field 9.
	 */
	private static final void jdoSetactualizacionesSiat(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.actualizacionesSiat = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.actualizacionesSiat = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 9, pc.actualizacionesSiat, val);
	}

	/**
	 * Read path for field 10.
	 */
	private static final boolean jdoGetaltaEnAula(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.altaEnAula;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.altaEnAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 10)) {
			return pc.altaEnAula;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 10, pc.altaEnAula);
	}
	/**
	 * Write path for field 10.
	 */
	private static final void jdoSetaltaEnAula(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.altaEnAula = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.altaEnAula = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 10, pc.altaEnAula, val);
	}

	/**
	 * Read path for field 11. On an unmanaged new instance this returns false, the default the
	 * constructor leaves in place.
	 */
	private static final boolean jdoGetdesactivarNotificaciones(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.desactivarNotificaciones;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.desactivarNotificaciones;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 11)) {
			return pc.desactivarNotificaciones;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 11, pc.desactivarNotificaciones);
	}
	/**
	 * Write path for field 11. The constructor never calls it, which is why the field starts
	 * false.
	 */
	private static final void jdoSetdesactivarNotificaciones(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.desactivarNotificaciones = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.desactivarNotificaciones = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 11, pc.desactivarNotificaciones, val);
	}

	/**
	 * Read path for field 12.
	 */
	private static final boolean jdoGetforoCerrado(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroCerrado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroCerrado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 12)) {
			return pc.foroCerrado;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 12, pc.foroCerrado);
	}
	/**
	 * Write path for field 12.
	 */
	private static final void jdoSetforoCerrado(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroCerrado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroCerrado = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 12, pc.foroCerrado, val);
	}

	/**
	 * Read path for field 13.
	 */
	private static final boolean jdoGetforoModificado(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroModificado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroModificado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 13)) {
			return pc.foroModificado;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 13, pc.foroModificado);
	}
	/**
	 * Write path for field 13.
	 */
	private static final void jdoSetforoModificado(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroModificado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroModificado = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 13, pc.foroModificado, val);
	}

	/**
	 * Read path for field 14.
	 */
	private static final boolean jdoGetforoNuevaOpinion(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroNuevaOpinion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroNuevaOpinion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 14)) {
			return pc.foroNuevaOpinion;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 14, pc.foroNuevaOpinion);
	}
	/**
	 * Write path for field 14.
	 */
	private static final void jdoSetforoNuevaOpinion(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroNuevaOpinion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroNuevaOpinion = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 14, pc.foroNuevaOpinion, val);
	}

	/**
	 * Read path for field 15.
	 */
	private static final boolean jdoGetforoNuevaRespuesta(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroNuevaRespuesta;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroNuevaRespuesta;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 15)) {
			return pc.foroNuevaRespuesta;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 15, pc.foroNuevaRespuesta);
	}
	/**
	 * Write path for field 15.
	 */
	private static final void jdoSetforoNuevaRespuesta(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroNuevaRespuesta = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroNuevaRespuesta = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 15, pc.foroNuevaRespuesta, val);
	}

	/**
	 * Read path for field 16.
	 */
	private static final boolean jdoGetforoNuevo(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroNuevo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroNuevo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 16)) {
			return pc.foroNuevo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 16, pc.foroNuevo);
	}
	/**
	 * Write path for field 16.
	 */
	private static final void jdoSetforoNuevo(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroNuevo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroNuevo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 16, pc.foroNuevo, val);
	}

	/**
	 * Read path for field 17.
	 */
	private static final boolean jdoGetforoNuevoComentario(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroNuevoComentario;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroNuevoComentario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 17)) {
			return pc.foroNuevoComentario;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 17, pc.foroNuevoComentario);
	}
	/**
	 * Write path for field 17.
	 */
	private static final void jdoSetforoNuevoComentario(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroNuevoComentario = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroNuevoComentario = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 17, pc.foroNuevoComentario, val);
	}

	/**
	 * Read path for field 18.
	 */
	private static final boolean jdoGetforoOpinionEliminada(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroOpinionEliminada;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroOpinionEliminada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 18)) {
			return pc.foroOpinionEliminada;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 18, pc.foroOpinionEliminada);
	}
	/**
	 * Write path for field 18.
	 */
	private static final void jdoSetforoOpinionEliminada(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroOpinionEliminada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroOpinionEliminada = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 18, pc.foroOpinionEliminada, val);
	}

	/**
	 * Read path for field 19.
	 */
	private static final boolean jdoGetforoPorCerrar(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroPorCerrar;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroPorCerrar;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 19)) {
			return pc.foroPorCerrar;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 19, pc.foroPorCerrar);
	}
	/**
	 * Write path for field 19.
	 */
	private static final void jdoSetforoPorCerrar(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroPorCerrar = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroPorCerrar = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 19, pc.foroPorCerrar, val);
	}

	/**
	 * Read path for field 20.
	 */
	private static final boolean jdoGetforoResumenComentarios(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroResumenComentarios;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroResumenComentarios;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 20)) {
			return pc.foroResumenComentarios;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 20, pc.foroResumenComentarios);
	}
	/**
	 * Write path for field 20.
	 */
	private static final void jdoSetforoResumenComentarios(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroResumenComentarios = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroResumenComentarios = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 20, pc.foroResumenComentarios, val);
	}

	/**
	 * Read path for field 21.
	 */
	private static final boolean jdoGetforoResumenOpiniones(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroResumenOpiniones;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroResumenOpiniones;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 21)) {
			return pc.foroResumenOpiniones;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 21, pc.foroResumenOpiniones);
	}
	/**
	 * Write path for field 21.
	 */
	private static final void jdoSetforoResumenOpiniones(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroResumenOpiniones = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroResumenOpiniones = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 21, pc.foroResumenOpiniones, val);
	}

	/**
	 * Read path for field 22, the last boolean before id in field order.
	 */
	private static final boolean jdoGetforoResumenRespuestas(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.foroResumenRespuestas;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foroResumenRespuestas;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 22)) {
			return pc.foroResumenRespuestas;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 22, pc.foroResumenRespuestas);
	}
	/**
	 * Write path for field 22.
	 */
	private static final void jdoSetforoResumenRespuestas(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.foroResumenRespuestas = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foroResumenRespuestas = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 22, pc.foroResumenRespuestas, val);
	}

	/**
	 * Read path for field 23, with the same branches as the boolean helpers but using
	 * getObjectField. Its Object result is cast to Long, so a manager returning another type would
	 * throw ClassCastException here.
	 */
	private static final Long jdoGetid(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 23)) {
			return pc.id;
		}
		// The cached id is passed in alongside the request, as the boolean helpers do with their
		// fields.
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 23, pc.id);
	}
	/**
	 * Write path for field 23, called only from the constructor. It runs before any manager
	 * attaches and flags are 0, so the id is always stored directly there.
	 */
	private static final void jdoSetid(ConfiguracionNotificacion pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		// The manager route uses setObjectField with the old and new Long.
		sm.setObjectField(pc, jdoInheritedFieldCount + 23, pc.id, val);
	}

	/**
	 * Read path for field 24, the first boolean after id.
	 */
	private static final boolean jdoGetmaterialCompartidoAula(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialCompartidoAula;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialCompartidoAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 24)) {
			return pc.materialCompartidoAula;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 24, pc.materialCompartidoAula);
	}
	/**
	 * Write path for field 24.
	 */
	private static final void jdoSetmaterialCompartidoAula(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialCompartidoAula = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialCompartidoAula = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 24, pc.materialCompartidoAula, val);
	}

	/**
	 * Read path for field 25.
	 */
	private static final boolean jdoGetmaterialCompartidoMi(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialCompartidoMi;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialCompartidoMi;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 25)) {
			return pc.materialCompartidoMi;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 25, pc.materialCompartidoMi);
	}
	/**
	 * Write path for field 25.
	 */
	private static final void jdoSetmaterialCompartidoMi(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialCompartidoMi = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialCompartidoMi = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 25, pc.materialCompartidoMi, val);
	}

	/**
	 * Read path for field 26.
	 */
	private static final boolean jdoGetmaterialNuevo(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialNuevo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialNuevo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 26)) {
			return pc.materialNuevo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 26, pc.materialNuevo);
	}
	/**
	 * Write path for field 26.
	 */
	private static final void jdoSetmaterialNuevo(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialNuevo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialNuevo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 26, pc.materialNuevo, val);
	}

	/**
	 * Read path for field 27.
	 */
	private static final boolean jdoGetmaterialesResumenCompartidosAula(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesResumenCompartidosAula;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesResumenCompartidosAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 27)) {
			return pc.materialesResumenCompartidosAula;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 27, pc.materialesResumenCompartidosAula);
	}
	/**
	 * Write path for field 27.
	 */
	private static final void jdoSetmaterialesResumenCompartidosAula(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesResumenCompartidosAula = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesResumenCompartidosAula = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 27, pc.materialesResumenCompartidosAula, val);
	}

	/**
	 * Read path for field 28.
	 */
	private static final boolean jdoGetmaterialesResumenCompartidosMi(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesResumenCompartidosMi;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesResumenCompartidosMi;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 28)) {
			return pc.materialesResumenCompartidosMi;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 28, pc.materialesResumenCompartidosMi);
	}
	/**
	 * Write path for field 28.
	 */
	private static final void jdoSetmaterialesResumenCompartidosMi(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesResumenCompartidosMi = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesResumenCompartidosMi = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 28, pc.materialesResumenCompartidosMi, val);
	}

	/**
	 * Read path for field 29.
	 */
	private static final boolean jdoGetmaterialesResumenModificadosEliminados(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesResumenModificadosEliminados;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesResumenModificadosEliminados;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 29)) {
			return pc.materialesResumenModificadosEliminados;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 29, pc.materialesResumenModificadosEliminados);
	}
	/**
	 * Write path for field 29.
	 */
	private static final void jdoSetmaterialesResumenModificadosEliminados(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesResumenModificadosEliminados = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesResumenModificadosEliminados = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 29, pc.materialesResumenModificadosEliminados, val);
	}

	/**
	 * Read path for field 30.
	 */
	private static final boolean jdoGetmaterialesResumenNuevo(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.materialesResumenNuevo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.materialesResumenNuevo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 30)) {
			return pc.materialesResumenNuevo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 30, pc.materialesResumenNuevo);
	}
	/**
	 * Write path for field 30.
	 */
	private static final void jdoSetmaterialesResumenNuevo(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.materialesResumenNuevo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.materialesResumenNuevo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 30, pc.materialesResumenNuevo, val);
	}

	/**
	 * Read path for field 31.
	 */
	private static final boolean jdoGetmensajePizarronNuevo(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.mensajePizarronNuevo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mensajePizarronNuevo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 31)) {
			return pc.mensajePizarronNuevo;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 31, pc.mensajePizarronNuevo);
	}
	/**
	 * Write path for field 31.
	 */
	private static final void jdoSetmensajePizarronNuevo(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.mensajePizarronNuevo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mensajePizarronNuevo = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 31, pc.mensajePizarronNuevo, val);
	}

	/**
	 * Read path for field 32.
	 */
	private static final boolean jdoGetmensajeriaInterna(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.mensajeriaInterna;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mensajeriaInterna;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 32)) {
			return pc.mensajeriaInterna;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 32, pc.mensajeriaInterna);
	}
	/**
	 * Write path for field 32.
	 */
	private static final void jdoSetmensajeriaInterna(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.mensajeriaInterna = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mensajeriaInterna = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 32, pc.mensajeriaInterna, val);
	}

	/**
	 * Read path for field 33.
	 */
	private static final boolean jdoGetnoticiaNueva(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.noticiaNueva;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.noticiaNueva;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 33)) {
			return pc.noticiaNueva;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 33, pc.noticiaNueva);
	}
	/**
	 * Write path for field 33.
	 */
	private static final void jdoSetnoticiaNueva(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.noticiaNueva = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.noticiaNueva = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 33, pc.noticiaNueva, val);
	}

	/**
	 * Read path for field 34.
	 */
	private static final boolean jdoGetsecretariaAlumnosInscriptos(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.secretariaAlumnosInscriptos;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.secretariaAlumnosInscriptos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 34)) {
			return pc.secretariaAlumnosInscriptos;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 34, pc.secretariaAlumnosInscriptos);
	}
	/**
	 * Write path for field 34.
	 */
	private static final void jdoSetsecretariaAlumnosInscriptos(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.secretariaAlumnosInscriptos = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.secretariaAlumnosInscriptos = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 34, pc.secretariaAlumnosInscriptos, val);
	}

	/**
	 * Read path for field 35.
	 */
	private static final boolean jdoGetsecretariaAlumnosSinComision(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.secretariaAlumnosSinComision;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.secretariaAlumnosSinComision;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 35)) {
			return pc.secretariaAlumnosSinComision;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 35, pc.secretariaAlumnosSinComision);
	}
	/**
	 * Write path for field 35.
	 */
	private static final void jdoSetsecretariaAlumnosSinComision(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.secretariaAlumnosSinComision = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.secretariaAlumnosSinComision = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 35, pc.secretariaAlumnosSinComision, val);
	}

	/**
	 * Read path for field 36.
	 */
	private static final boolean jdoGetsecretariaAulaHistorial(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.secretariaAulaHistorial;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.secretariaAulaHistorial;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 36)) {
			return pc.secretariaAulaHistorial;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 36, pc.secretariaAulaHistorial);
	}
	/**
	 * Write path for field 36.
	 */
	private static final void jdoSetsecretariaAulaHistorial(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.secretariaAulaHistorial = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.secretariaAulaHistorial = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 36, pc.secretariaAulaHistorial, val);
	}

	/**
	 * Read path for field 37, the highest index; it matches the last entry of jdoFieldNames and
	 * the last switch case.
	 */
	private static final boolean jdoGetsecretariaInscripcionPorCaducar(ConfiguracionNotificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.secretariaInscripcionPorCaducar;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.secretariaInscripcionPorCaducar;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 37)) {
			return pc.secretariaInscripcionPorCaducar;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 37, pc.secretariaInscripcionPorCaducar);
	}
	/**
	 * Write path for field 37. As with every setter helper, a value passed here is stored in the
	 * field only at READ_WRITE_OK or with no manager attached.
	 */
	private static final void jdoSetsecretariaInscripcionPorCaducar(ConfiguracionNotificacion pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.secretariaInscripcionPorCaducar = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.secretariaInscripcionPorCaducar = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 37, pc.secretariaInscripcionPorCaducar, val);
	}
}
