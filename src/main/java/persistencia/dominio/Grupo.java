/*
 * Holds the persistent state of a group, a Comision subtype with 22 fields of its own, and
 * implements the JDO PersistenceCapable contract directly so that a JDO StateManager can track it.
 * Every public getter and setter goes through a private static jdoGet or jdoSet helper. Each
 * helper reads or writes the field itself when no state manager is attached, and otherwise defers
 * to the StateManager, which can load a field on demand or record a change. The state manager
 * moves values in and out through jdoProvideField, jdoReplaceField and jdoCopyFields, which
 * address fields by number. This class's fields are numbered jdoInheritedFieldCount plus their
 * index in jdoFieldNames, and any other number is passed up to Comision. A static block computes
 * that offset, builds the type and flag tables in the same order, and registers the class with
 * JDOImplHelper.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Grupo reaches jdoStateManager and jdoFlags through casts to Aula, so those fields are declared
 * on Aula or above. They are the same fields the inherited persistence code uses for Comision's
 * own fields.
 */
public class Grupo extends Comision implements ClaseDominio, PersistenceCapable {
    /**
     * Fields of type Long, Integer, Boolean, String and Timestamp have accessors that can skip the
     * state manager when jdoFlags allows it. The byte arrays, the Sets and the domain-object
     * references always consult an attached state manager. This split matches the 21 and 26
     * entries in jdoFieldFlags.
     */
    private Long idEnConfiguracion;
    /**
     * Kept as bytes rather than text. setDescripcion encodes and getDescripcion decodes with the
     * platform default charset, so text round-trips unchanged only when both run under the same
     * default.
     */
    private byte[] descripcion;
    /**
     * The constructor sets this to an empty array, and getConfigurados decodes it with no null
     * check, so anything that stores into it must keep it non-null.
     */
    private byte[] configurados;
    
    private TipoGrupo tipoGrupo;
    private Integer maxCantIntegr;
    private Boolean interCom;
    private Boolean multiGrupos;
    private EstadoAula estadoGrupo;
    /**
     * The public accessors for this set are getParticipanteCuriosos and setParticipanteCuriosos;
     * no public method uses the name participanteExcluidos.
     */
    private Set participanteExcluidos;
    private Set temasTratados;
    private Integracion integracion;
    /**
     * The constructor does not initialise these six String fields, so each reads as null on a new
     * group until it is set.
     */
    private String prohibido;
    private String rechazado;
    private String curioso;
    private String invita;
    private String decide;
    private String autoinscripcion;
    /**
     * Both dates start null, and nothing in this class checks that fechaInicio comes before
     * fechaFin.
     */
    private Timestamp fechaInicio;
    private Timestamp fechaFin;
    private Anotador anotador;
    /**
     * Created as an empty HashSet by the constructor, like forosGrupales, participanteExcluidos
     * and temasTratados.
     */
    private Set actividadesGrupales;
    private Set forosGrupales;
    /**
     * Count of managed fields declared above Grupo, read from Comision.jdoGetManagedFieldCount()
     * in the static block. Each absolute field number of this class is this value plus a local
     * index. With 30 inherited fields, for example, maxCantIntegr (local index 15) has number 45.
     */
    private static final int jdoInheritedFieldCount;
    /**
     * Fixes the local index of each of the 22 own fields, in alphabetical order. jdoFieldTypes,
     * jdoFieldFlags, every switch case and every jdoInheritedFieldCount + n offset below must
     * follow exactly this order. Adding, removing or renaming a field therefore means updating all
     * of them together.
     */
    private static final String jdoFieldNames[] = {
		"actividadesGrupales","anotador","autoinscripcion",
		"configurados","curioso","decide","descripcion",
		"estadoGrupo","fechaFin","fechaInicio","forosGrupales",
		"idEnConfiguracion","integracion","interCom","invita",
		"maxCantIntegr","multiGrupos","participanteExcluidos",
		"prohibido","rechazado","temasTratados","tipoGrupo"
    };
    /**
     * Declared type of each own field, in jdoFieldNames order, filled in by the static block. "[B"
     * is the JVM name for byte[] and is used for configurados and descripcion.
     */
    private static final Class jdoFieldTypes[];
    /**
     * One flag byte per own field, in jdoFieldNames order. The entries of 21 fall exactly on the
     * fields whose accessors test jdoFlags first; the entries of 26 fall on those that always
     * defer to an attached state manager.
     */
    private static final byte jdoFieldFlags[];
    /**
     * Set to Comision and passed to JDOImplHelper as the persistence-capable parent, so field
     * numbering continues from Comision's fields.
     */
    private static final Class jdoPersistenceCapableSuperclass;
    
    /**
     * Returns empty text if descripcion was never set, because the constructor leaves that array
     * null. The bytes are decoded with the platform default charset.
     */
    public String getDescripcion(){
        byte[] valor = this.jdoGetdescripcion(this);
        return valor == null ? "" : new String(valor);
    }
    /**
     * Stores the argument's bytes in the platform default charset. A null argument throws
     * NullPointerException from getBytes before anything is stored.
     */
    public void setDescripcion(String descripcion){
        this.jdoSetdescripcion(this,descripcion.getBytes());
    }
    
    /**
     * Requires configurados to be non-null, because new String on a null array throws
     * NullPointerException. The empty array that the constructor sets yields "".
     */
    public String getConfigurados(){
        return new String(this.jdoGetconfigurados(this));
    }
    /**
     * A null argument throws NullPointerException from getBytes; "" stores an empty array, which
     * getConfigurados returns as "".
     */
    public void setConfigurados(String configurados){
        this.jdoSetconfigurados(this,configurados.getBytes());
    }
    
    /**
     * Returns the boxed value as stored, so it is null on a group whose limit was never set;
     * callers that unbox it must check for null first.
     */
    public Integer getMaxCantIntegr() {
        return this.jdoGetmaxCantIntegr(this);
    }

    /**
     * Any Integer is accepted as given, including null, zero or a negative value; no range is
     * enforced in this class.
     */
    public void setMaxCantIntegr(Integer maxCantIntegr) {
        this.jdoSetmaxCantIntegr(this, maxCantIntegr);
    }

    /**
     * Null is accepted here, and it is also what the constructor stores, so a new group has no
     * TipoGrupo until one is set.
     */
    public void setTipoGrupo(TipoGrupo tg){
        jdoSettipoGrupo(this,tg);
    }

    /**
     * Reads the interCom field; the public accessor name uses a lower-case c. The result is a
     * Boolean and is null on a new group.
     */
    public Boolean getIntercom() {
        return this.jdoGetinterCom(this);
    }

    public void setIntercom(Boolean intercom) {
        this.jdoSetinterCom(this, intercom);
    }

    public TipoGrupo getTipoGrupo() {
        return this.jdoGettipoGrupo(this);
    }

    
    /**
     * Separate from the id that the constructor assigns through setId. This value starts null and
     * holds only what setIdEnConfiguracion stores.
     */
    public Long getIdEnConfiguracion() {
        return this.jdoGetidEnConfiguracion(this);
    }

    public void setIdEnConfiguracion(Long idEnConfiguracion) {
        this.jdoSetidEnConfiguracion(this, idEnConfiguracion);
    }

    /**
     * Starts null on a new group, so callers testing it must handle null as well as true and
     * false.
     */
    public Boolean getMultiGrupos() {
        return this.jdoGetmultiGrupos(this);
    }

    public void setMultiGrupos(Boolean multiGrupos) {
        this.jdoSetmultiGrupos(this, multiGrupos);
    }
    
    /**
     * Plain text with no validation; whatever is stored travels through the state manager's
     * String-specific calls.
     */
    public String getAutoinscripcion() {
        return this.jdoGetautoinscripcion(this);
    }

    public void setAutoinscripcion(String autoinscripcion) {
        this.jdoSetautoinscripcion(this, autoinscripcion);
    }
    
    public Timestamp getFechaFin() {
        return this.jdoGetfechaFin(this);
    }

    public void setFechaFin(Timestamp fechaFin) {
        this.jdoSetfechaFin(this, fechaFin);
    }

    public Timestamp getFechaInicio() {
        return this.jdoGetfechaInicio(this);
    }

    public void setFechaInicio(Timestamp fechaInicio) {
        this.jdoSetfechaInicio(this, fechaInicio);
    }
    
    /**
     * Null until setEstadoGrupo stores a value, because the constructor sets this reference to
     * null.
     */
    public EstadoAula getEstadoGrupo() {
        return this.jdoGetestadoGrupo(this);
    }

    public void setEstadoGrupo(EstadoAula estadoGrupo) {
        this.jdoSetestadoGrupo(this, estadoGrupo);
    }

    /**
     * Returns the set held in the participanteExcluidos field. Without a state manager this is the
     * field's own object, so adding to it changes the group's set directly.
     */
    public Set getParticipanteCuriosos() {
        return this.jdoGetparticipanteExcluidos(this);
    }

    /**
     * Replaces the whole set reference. Passing null leaves the field null, after which the getter
     * returns null instead of the constructor's empty HashSet.
     */
    public void setParticipanteCuriosos(Set participanteCuriosos) {
        this.jdoSetparticipanteExcluidos(this, participanteCuriosos);
    }

    public Integracion getIntegracion() {
        return this.jdoGetintegracion(this);
    }

    /**
     * Accepts null, which is also the constructor's initial value.
     */
    public void setIntegracion(Integracion integracion) {
        this.jdoSetintegracion(this, integracion);
    }

    /**
     * Starts as an empty HashSet. As with the other set getters, without a state manager the
     * returned object is the field's own set.
     */
    public Set getTemasTratados() {
        return this.jdoGettemasTratados(this);
    }

    public void setTemasTratados(Set temas) {
        this.jdoSettemasTratados(this, temas);
    }

    public String getDecide() {
        return this.jdoGetdecide(this);
    }

    public void setDecide(String decide) {
        this.jdoSetdecide(this, decide);
    }

    public String getInvita() {
        return this.jdoGetinvita(this);
    }

    public void setInvita(String invita) {
        this.jdoSetinvita(this, invita);
    }

    public String getCurioso() {
        return this.jdoGetcurioso(this);
    }
    public void setCurioso(String curioso) {
        this.jdoSetcurioso(this, curioso);
    }

    /**
     * Like the other five String fields, the value is stored as given with no validation, and null
     * clears it.
     */
    public String getProhibido() {
        return this.jdoGetprohibido(this);
    }

    public void setProhibido(String prohibido) {
        this.jdoSetprohibido(this, prohibido);
    }

    public String getRechazado() {
        return this.jdoGetrechazado(this);
    }

    public void setRechazado(String rechazado) {
        this.jdoSetrechazado(this, rechazado);
    }

    /**
     * Null on a new group, because the constructor stores null explicitly.
     */
    public Anotador getAnotador() {
        return this.jdoGetanotador(this);
    }

    public void setAnotador(Anotador anotador) {
        this.jdoSetanotador(this, anotador);
    }

    /**
     * Without a state manager the returned set is the field's own object, so changes made through
     * it are changes to the group's actividadesGrupales.
     */
    public Set getActividadesGrupales() {
        return this.jdoGetactividadesGrupales(this);
    }

    /**
     * Swaps the reference, so the group no longer holds the previous set object.
     */
    public void setActividadesGrupales(Set actividadesGrupales) {
        this.jdoSetactividadesGrupales(this, actividadesGrupales);
    }
    
    public Set getForosGrupales() {
        return this.jdoGetforosGrupales(this);
    }

    public void setForosGrupales(Set forosGrupales) {
        this.jdoSetforosGrupales(this, forosGrupales);
    }
    
    
    // En adelante son los metodos que genera el PM para que se pueda persistir

    public Grupo() {
        // While no state manager is attached, each jdoSet call below just assigns its field. These
        // calls fix the starting state: an empty configurados, null references and empty sets.
        // descripcion, the dates, the numbers, the Booleans and the Strings keep their Java
        // default of null.
        jdoSetconfigurados(this, "".getBytes());
	jdoSettipoGrupo(this, null);
	jdoSetestadoGrupo(this, null);
	// The collection fields start as empty HashSets so their getters return an empty set rather
	// than null for a new group.
	jdoSetparticipanteExcluidos(this, new HashSet());
	jdoSettemasTratados(this, new HashSet());
	jdoSetintegracion(this, null);
	jdoSetanotador(this, null);
	jdoSetactividadesGrupales(this, new HashSet());
	jdoSetforosGrupales(this, new HashSet());
	// Draws a new id from OidGenerator on every construction. That includes the instances built by
	// both jdoNewInstance methods and the one passed to JDOImplHelper.registerClass in the static
	// block.
	super.setId(OidGenerator.getNewId());
	}
    /**
     * Returns the total number of managed fields through this class: the inherited count plus the
     * 22 own fields. With 30 inherited it returns 52, and this class owns numbers 30 to 51. A
     * subclass would read this value as its own inherited offset, just as the static block reads
     * Comision's.
     */
    protected static int jdoGetManagedFieldCount(){
        return jdoInheritedFieldCount + 22;
    }
    /**
     * Builds a fresh Grupo for the state manager to fill. Setting jdoFlags to LOAD_REQUIRED, which
     * is above READ_WRITE_OK, makes the flag-checking getters skip their direct read and go to the
     * state manager. The constructor's defaults stay in the fields until they are replaced.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
        Aula instance = new Grupo();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = stateManager;
        return instance;
    }    

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid){
        Aula instance = new Grupo();
        // Runs after the constructor, so the values copied from oid replace whatever the
        // constructor had put in those fields.
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = stateManager;
        return instance;
   }

   /**
    * Called by the state manager to read one field's current value. It hands back the raw field,
    * not the result of its accessor, so nothing is loaded or intercepted on this path.
    */
   public void jdoProvideField(int fieldNumber) {
        StateManager stateManager = ((Aula)this).jdoStateManager;
        // Converts the absolute number into a local index. With 30 inherited fields, 32 gives case
        // 2 and hands over autoinscripcion. 12 gives -18 and 52 gives 22; neither matches a case,
        // so both go to Comision.
        switch (fieldNumber - jdoInheritedFieldCount){
            case 0:
                // Each case requires an attached state manager and throws IllegalStateException
                // otherwise. Numbers that fall through to Comision are not checked here.
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.actividadesGrupales);
            return;
            case 1:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.anotador);
            return;
            case 2:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // String fields use providedStringField; every other type, including byte[],
                // Boolean, Integer, Long and Timestamp, uses providedObjectField. The String cases
                // are 2, 4, 5, 14, 18 and 19.
                stateManager.providedStringField(this, fieldNumber, this.autoinscripcion);
            return;
            case 3:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // Passes the array reference itself, not a copy.
                stateManager.providedObjectField(this, fieldNumber, this.configurados);
            return;
            case 4:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedStringField(this, fieldNumber, this.curioso);
            return;
            case 5:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedStringField(this, fieldNumber, this.decide);
            return;
            case 6:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.descripcion);
            return;
            case 7:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.estadoGrupo);
            return;
            case 8:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.fechaFin);
            return;
            case 9:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.fechaInicio);
            return;
            case 10:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.forosGrupales);
            return;
            case 11:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.idEnConfiguracion);
            return;
            case 12:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.integracion);
            return;
            case 13:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.interCom);
            return;
            case 14:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedStringField(this, fieldNumber, this.invita);
            return;
            case 15:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.maxCantIntegr);
            return;
            case 16:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.multiGrupos);
            return;
            case 17:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.participanteExcluidos);
            return;
            case 18:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedStringField(this, fieldNumber, this.prohibido);
            return;
            case 19:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedStringField(this, fieldNumber, this.rechazado);
            return;
            case 20:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.temasTratados);
            return;
            case 21:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.tipoGrupo);
            return;
        }
        // Reached only when the local index is outside 0 to 21.
        super.jdoProvideField(fieldNumber);
    }

    /**
     * Asks the state manager for a field's value and assigns it straight to the field. It does not
     * go through the jdoSet helpers, so this write is not reported back to the state manager
     * through setObjectField or setStringField.
     */
    public void jdoReplaceField(int fieldNumber){
        StateManager stateManager = ((Aula)this).jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount){
            case 0:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // Each object case casts the returned value to the field's declared type. A value
                // of another type throws ClassCastException, while null is assigned as it is.
                this.actividadesGrupales = ((Set)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 1:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.anotador = ((Anotador)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 2:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.autoinscripcion = stateManager.replacingStringField(this, fieldNumber);
            return;
            case 3:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                // Replaces the whole array. getConfigurados later decodes whatever array arrives
                // here, so a null value from the state manager would make that getter throw.
                this.configurados = ((byte[])stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 4:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.curioso = stateManager.replacingStringField(this, fieldNumber);
            return;
            case 5:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.decide = stateManager.replacingStringField(this, fieldNumber);
            return;
            case 6:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.descripcion = ((byte[])stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 7:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.estadoGrupo = ((EstadoAula)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 8:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.fechaFin = ((Timestamp)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 9:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.fechaInicio = ((Timestamp)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 10:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.forosGrupales = ((Set)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 11:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.idEnConfiguracion = ((Long)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 12:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.integracion = ((Integracion)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 13:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.interCom = ((Boolean)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 14:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.invita = stateManager.replacingStringField(this, fieldNumber);
            return;
            case 15:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.maxCantIntegr = ((Integer)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 16:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.multiGrupos = ((Boolean)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 17:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.participanteExcluidos = ((Set)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 18:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.prohibido = stateManager.replacingStringField(this, fieldNumber);
            return;
            case 19:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.rechazado = stateManager.replacingStringField(this, fieldNumber);
            return;
            case 20:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.temasTratados = ((Set)stateManager.replacingObjectField(this, fieldNumber));
            return;
            case 21:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.tipoGrupo = ((TipoGrupo)stateManager.replacingObjectField(this, fieldNumber));
            return;
        }
        // Numbers outside this class's 22 local indexes are left to Comision's version.
        super.jdoReplaceField(fieldNumber);
    }

    /**
     * Copies one field from another Grupo by plain assignment, so Sets, byte arrays and domain
     * references end up shared by both instances rather than duplicated. It checks no state
     * manager itself; jdoCopyFields does that before calling it.
     */
    protected final void jdoCopyField(Grupo other, int fieldNumber){
        switch (fieldNumber - jdoInheritedFieldCount){
        case 0:
            // other is checked for null only inside a matched case; for numbers passed on to
            // Comision, that check is left to super.jdoCopyField.
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.actividadesGrupales = other.actividadesGrupales;
            return;
        case 1:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.anotador = other.anotador;
            return;
        case 2:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.autoinscripcion = other.autoinscripcion;
            return;
        case 3:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.configurados = other.configurados;
            return;
        case 4:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.curioso = other.curioso;
            return;
        case 5:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.decide = other.decide;
            return;
        case 6:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.descripcion = other.descripcion;
            return;
        case 7:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.estadoGrupo = other.estadoGrupo;
            return;
        case 8:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.fechaFin = other.fechaFin;
            return;
        case 9:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.fechaInicio = other.fechaInicio;
            return;
        case 10:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.forosGrupales = other.forosGrupales;
            return;
        case 11:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.idEnConfiguracion = other.idEnConfiguracion;
            return;
        case 12:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.integracion = other.integracion;
            return;
        case 13:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.interCom = other.interCom;
            return;
        case 14:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.invita = other.invita;
            return;
        case 15:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.maxCantIntegr = other.maxCantIntegr;
            return;
        case 16:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.multiGrupos = other.multiGrupos;
            return;
        case 17:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.participanteExcluidos = other.participanteExcluidos;
            return;
        case 18:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.prohibido = other.prohibido;
            return;
        case 19:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.rechazado = other.rechazado;
            return;
        case 20:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.temasTratados = other.temasTratados;
            return;
        case 21:
            if (other == null)
                throw new IllegalArgumentException("arg1");
            this.tipoGrupo = other.tipoGrupo;
            return;
        }
        super.jdoCopyField(other, fieldNumber);
    }

    /**
     * Copies the listed fields from source into this instance in array order. A repeated number is
     * simply copied again, and an empty array copies nothing.
     */
    public void jdoCopyFields(Object source, int[] fieldNumbers){
        // The preconditions are checked in this order. This instance must be managed, source must
        // be a Grupo (a null source also fails instanceof), fieldNumbers must be non-null, and
        // both instances must share one state manager.
        if (((Aula)this).jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(source instanceof Grupo))
            throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null)
        throw new IllegalArgumentException("arg2");
        Grupo other = (Grupo)source;
        // Compares the state managers by identity. Two different managers are rejected, and so is
        // an unmanaged source when this instance is managed.
        if (((Aula)other).jdoStateManager != ((Aula)this).jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        int count = fieldNumbers.length;
        // Numbers that do not belong to this class are passed on to Comision's jdoCopyField one at
        // a time, after any earlier entries have already been copied.
        for (int index = 0; index < count; index++)
            jdoCopyField(other, fieldNumbers[index]);
    }

    /**
     * Read path for fields without the jdoFlags shortcut. With no state manager, or when the state
     * manager reports the field loaded, it returns the field. Otherwise it returns whatever
     * getObjectField yields, passing the current field value along.
     */
    private static final Set jdoGetactividadesGrupales(Grupo grupo)
    {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.actividadesGrupales;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 0))
      return grupo.actividadesGrupales;
    return (Set)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 0, grupo.actividadesGrupales);
  }

  /**
   * With no state manager, the field is assigned directly. Otherwise this method does not write
   * the field: the old and new values go to setObjectField, and no line here assigns the field
   * afterwards.
   */
  private static final void jdoSetactividadesGrupales(Grupo grupo, Set value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.actividadesGrupales = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 0, grupo.actividadesGrupales, value);
  }

  /**
   * Local index 1. The offset jdoInheritedFieldCount + 1 must agree with the position of
   * "anotador" in jdoFieldNames and with case 1 of each switch.
   */
  private static final Anotador jdoGetanotador(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.anotador;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 1))
      return grupo.anotador;
    return (Anotador)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 1, grupo.anotador);
  }

  /**
   * When the object is managed, a null value still goes to setObjectField, so clearing the
   * reference is reported like any other change.
   */
  private static final void jdoSetanotador(Grupo grupo, Anotador value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.anotador = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 1, grupo.anotador, value);
  }

  /**
   * If jdoFlags is at most READ_WRITE_OK, which covers READ_OK and READ_WRITE_OK, the field is
   * returned at once. This happens even with a state manager attached and without asking whether
   * the field is loaded. Otherwise the method falls back to the same three steps as the Set
   * accessors, using getStringField.
   */
  private static final String jdoGetautoinscripcion(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.autoinscripcion;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.autoinscripcion;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 2))
      return grupo.autoinscripcion;
    return stateManager.getStringField(grupo, jdoInheritedFieldCount + 2, grupo.autoinscripcion);
  }

  /**
   * Writes directly only when jdoFlags equals READ_WRITE_OK. READ_OK lets the getter read
   * directly, but it does not allow a direct write here, so in that state the new value goes to
   * setStringField.
   */
  private static final void jdoSetautoinscripcion(Grupo grupo, String value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.autoinscripcion = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.autoinscripcion = value;
      return;
    }
    stateManager.setStringField(grupo, jdoInheritedFieldCount + 2, grupo.autoinscripcion, value);
  }

  /**
   * This byte[] field has no jdoFlags shortcut, so every read on a managed instance calls isLoaded
   * and may also call getObjectField.
   */
  private static final byte[] jdoGetconfigurados(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.configurados;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 3))
      return grupo.configurados;
    return (byte[])stateManager.getObjectField(grupo, jdoInheritedFieldCount + 3, grupo.configurados);
  }

  /**
   * The constructor calls this with an empty array before any state manager is attached, which is
   * what makes configurados non-null on new groups.
   */
  private static final void jdoSetconfigurados(Grupo grupo, byte[] value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.configurados = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 3, grupo.configurados, value);
  }

  /**
   * Worked case: after jdoNewInstance sets jdoFlags to LOAD_REQUIRED, the first test fails. The
   * read then goes to isLoaded(grupo, jdoInheritedFieldCount + 4) and, if the field is not loaded,
   * to getStringField.
   */
  private static final String jdoGetcurioso(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.curioso;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.curioso;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 4))
      return grupo.curioso;
    return stateManager.getStringField(grupo, jdoInheritedFieldCount + 4, grupo.curioso);
  }

  private static final void jdoSetcurioso(Grupo grupo, String value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.curioso = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.curioso = value;
      return;
    }
    stateManager.setStringField(grupo, jdoInheritedFieldCount + 4, grupo.curioso, value);
  }

  /**
   * Local index 5; it must stay in step with "decide" at position 5 of jdoFieldNames and with
   * jdoFieldTypes[5].
   */
  private static final String jdoGetdecide(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.decide;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.decide;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 5))
      return grupo.decide;
    return stateManager.getStringField(grupo, jdoInheritedFieldCount + 5, grupo.decide);
  }

  private static final void jdoSetdecide(Grupo grupo, String value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.decide = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.decide = value;
      return;
    }
    stateManager.setStringField(grupo, jdoInheritedFieldCount + 5, grupo.decide, value);
  }

  /**
   * A null result from here is what getDescripcion turns into "".
   */
  private static final byte[] jdoGetdescripcion(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.descripcion;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 6))
      return grupo.descripcion;
    return (byte[])stateManager.getObjectField(grupo, jdoInheritedFieldCount + 6, grupo.descripcion);
  }

  /**
   * Receives bytes already encoded by setDescripcion and stores the array, or passes it on, by
   * reference.
   */
  private static final void jdoSetdescripcion(Grupo grupo, byte[] value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.descripcion = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 6, grupo.descripcion, value);
  }

  private static final EstadoAula jdoGetestadoGrupo(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.estadoGrupo;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 7))
      return grupo.estadoGrupo;
    return (EstadoAula)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 7, grupo.estadoGrupo);
  }

  private static final void jdoSetestadoGrupo(Grupo grupo, EstadoAula value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.estadoGrupo = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 7, grupo.estadoGrupo, value);
  }

  /**
   * On the direct-read paths the stored Timestamp object itself is returned, so changing it
   * through its own setters alters the group's value without any jdoSet call.
   */
  private static final Timestamp jdoGetfechaFin(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.fechaFin;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.fechaFin;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 8))
      return grupo.fechaFin;
    return (Timestamp)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 8, grupo.fechaFin);
  }

  private static final void jdoSetfechaFin(Grupo grupo, Timestamp value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.fechaFin = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.fechaFin = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 8, grupo.fechaFin, value);
  }

  private static final Timestamp jdoGetfechaInicio(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.fechaInicio;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.fechaInicio;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 9))
      return grupo.fechaInicio;
    return (Timestamp)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 9, grupo.fechaInicio);
  }

  private static final void jdoSetfechaInicio(Grupo grupo, Timestamp value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.fechaInicio = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.fechaInicio = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 9, grupo.fechaInicio, value);
  }

  private static final Set jdoGetforosGrupales(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.forosGrupales;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 10))
      return grupo.forosGrupales;
    return (Set)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 10, grupo.forosGrupales);
  }

  private static final void jdoSetforosGrupales(Grupo grupo, Set value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.forosGrupales = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 10, grupo.forosGrupales, value);
  }

  /**
   * Flag-checked like the other boxed fields; a new group returns null here, because the
   * constructor never sets this field.
   */
  private static final Long jdoGetidEnConfiguracion(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.idEnConfiguracion;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.idEnConfiguracion;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 11))
      return grupo.idEnConfiguracion;
    return (Long)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 11, grupo.idEnConfiguracion);
  }

  private static final void jdoSetidEnConfiguracion(Grupo grupo, Long value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.idEnConfiguracion = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.idEnConfiguracion = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 11, grupo.idEnConfiguracion, value);
  }

  private static final Integracion jdoGetintegracion(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.integracion;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 12))
      return grupo.integracion;
    return (Integracion)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 12, grupo.integracion);
  }

  private static final void jdoSetintegracion(Grupo grupo, Integracion value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.integracion = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 12, grupo.integracion, value);
  }

  /**
   * Reached from getIntercom.
   */
  private static final Boolean jdoGetinterCom(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.interCom;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.interCom;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 13))
      return grupo.interCom;
    return (Boolean)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 13, grupo.interCom);
  }

  private static final void jdoSetinterCom(Grupo grupo, Boolean value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.interCom = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.interCom = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 13, grupo.interCom, value);
  }

  private static final String jdoGetinvita(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.invita;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.invita;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 14))
      return grupo.invita;
    return stateManager.getStringField(grupo, jdoInheritedFieldCount + 14, grupo.invita);
  }

  private static final void jdoSetinvita(Grupo grupo, String value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.invita = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.invita = value;
      return;
    }
    stateManager.setStringField(grupo, jdoInheritedFieldCount + 14, grupo.invita, value);
  }

  /**
   * With jdoFlags at READ_OK (-1) or READ_WRITE_OK (0), the field is returned straight away. With
   * LOAD_REQUIRED (1), the method asks isLoaded(grupo, jdoInheritedFieldCount + 15) before it uses
   * the field.
   */
  private static final Integer jdoGetmaxCantIntegr(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.maxCantIntegr;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.maxCantIntegr;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 15))
      return grupo.maxCantIntegr;
    return (Integer)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 15, grupo.maxCantIntegr);
  }

  /**
   * Null and any integer pass through unchanged; no check on the limit is made on either the
   * direct path or the state-manager path.
   */
  private static final void jdoSetmaxCantIntegr(Grupo grupo, Integer value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.maxCantIntegr = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.maxCantIntegr = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 15, grupo.maxCantIntegr, value);
  }

  private static final Boolean jdoGetmultiGrupos(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.multiGrupos;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.multiGrupos;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 16))
      return grupo.multiGrupos;
    return (Boolean)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 16, grupo.multiGrupos);
  }

  private static final void jdoSetmultiGrupos(Grupo grupo, Boolean value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.multiGrupos = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.multiGrupos = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 16, grupo.multiGrupos, value);
  }

  /**
   * Backs getParticipanteCuriosos; it uses local index 17, matching "participanteExcluidos" in
   * jdoFieldNames.
   */
  private static final Set jdoGetparticipanteExcluidos(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.participanteExcluidos;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 17))
      return grupo.participanteExcluidos;
    return (Set)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 17, grupo.participanteExcluidos);
  }

  private static final void jdoSetparticipanteExcluidos(Grupo grupo, Set value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.participanteExcluidos = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 17, grupo.participanteExcluidos, value);
  }

  private static final String jdoGetprohibido(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.prohibido;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.prohibido;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 18))
      return grupo.prohibido;
    return stateManager.getStringField(grupo, jdoInheritedFieldCount + 18, grupo.prohibido);
  }

  private static final void jdoSetprohibido(Grupo grupo, String value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.prohibido = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.prohibido = value;
      return;
    }
    stateManager.setStringField(grupo, jdoInheritedFieldCount + 18, grupo.prohibido, value);
  }

  private static final String jdoGetrechazado(Grupo grupo)
  {
    if (((Aula)grupo).jdoFlags <= READ_WRITE_OK)
      return grupo.rechazado;
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.rechazado;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 19))
      return grupo.rechazado;
    return stateManager.getStringField(grupo, jdoInheritedFieldCount + 19, grupo.rechazado);
  }

  private static final void jdoSetrechazado(Grupo grupo, String value)
  {
    if (((Aula)grupo).jdoFlags == READ_WRITE_OK)
    {
      grupo.rechazado = value;
      return;
    }
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.rechazado = value;
      return;
    }
    stateManager.setStringField(grupo, jdoInheritedFieldCount + 19, grupo.rechazado, value);
  }

  private static final Set jdoGettemasTratados(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.temasTratados;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 20))
      return grupo.temasTratados;
    return (Set)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 20, grupo.temasTratados);
  }

  private static final void jdoSettemasTratados(Grupo grupo, Set value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.temasTratados = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 20, grupo.temasTratados, value);
  }

  /**
   * Last local index, 21. jdoFieldTypes and jdoFieldFlags both have 22 entries, so this field sits
   * in the final slot of each.
   */
  private static final TipoGrupo jdoGettipoGrupo(Grupo grupo)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
      return grupo.tipoGrupo;
    if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 21))
      return grupo.tipoGrupo;
    return (TipoGrupo)stateManager.getObjectField(grupo, jdoInheritedFieldCount + 21, grupo.tipoGrupo);
  }

  private static final void jdoSettipoGrupo(Grupo grupo, TipoGrupo value)
  {
    StateManager stateManager = ((Aula)grupo).jdoStateManager;
    if (stateManager == null)
    {
      grupo.tipoGrupo = value;
      return;
    }
    stateManager.setObjectField(grupo, jdoInheritedFieldCount + 21, grupo.tipoGrupo, value);
  }

  /**
   * Runs once when the class loads: first the offset from Comision, then the type and flag tables,
   * then registration. jdoFieldNames is already filled here because its initializer appears
   * earlier in the class.
   */
  static
  {
    // Grupo's own numbering starts right after Comision's managed fields; this call requires
    // Comision to be initialised first.
    jdoInheritedFieldCount = Comision.jdoGetManagedFieldCount();

    jdoFieldTypes = new Class[22];
    jdoFieldTypes[0] = Aula.sunjdo$classForName$("java.util.Set");
    jdoFieldTypes[1] = Aula.sunjdo$classForName$("persistencia.dominio.Anotador");
    jdoFieldTypes[2] = Aula.sunjdo$classForName$("java.lang.String");
    jdoFieldTypes[3] = Aula.sunjdo$classForName$("[B");
    jdoFieldTypes[4] = Aula.sunjdo$classForName$("java.lang.String");
    jdoFieldTypes[5] = Aula.sunjdo$classForName$("java.lang.String");
    jdoFieldTypes[6] = Aula.sunjdo$classForName$("[B");
    jdoFieldTypes[7] = Aula.sunjdo$classForName$("persistencia.dominio.EstadoAula");
    jdoFieldTypes[8] = Aula.sunjdo$classForName$("java.sql.Timestamp");
    jdoFieldTypes[9] = Aula.sunjdo$classForName$("java.sql.Timestamp");
    jdoFieldTypes[10] = Aula.sunjdo$classForName$("java.util.Set");
    jdoFieldTypes[11] = Aula.sunjdo$classForName$("java.lang.Long");
    jdoFieldTypes[12] = Aula.sunjdo$classForName$("persistencia.dominio.Integracion");
    jdoFieldTypes[13] = Aula.sunjdo$classForName$("java.lang.Boolean");
    jdoFieldTypes[14] = Aula.sunjdo$classForName$("java.lang.String");
    jdoFieldTypes[15] = Aula.sunjdo$classForName$("java.lang.Integer");
    jdoFieldTypes[16] = Aula.sunjdo$classForName$("java.lang.Boolean");
    jdoFieldTypes[17] = Aula.sunjdo$classForName$("java.util.Set");
    jdoFieldTypes[18] = Aula.sunjdo$classForName$("java.lang.String");
    jdoFieldTypes[19] = Aula.sunjdo$classForName$("java.lang.String");
    jdoFieldTypes[20] = Aula.sunjdo$classForName$("java.util.Set");
    jdoFieldTypes[21] = Aula.sunjdo$classForName$("persistencia.dominio.TipoGrupo");
    // One flag per own field, in jdoFieldNames order: 22 values.
    jdoFieldFlags = new byte[] { 26, 26, 21, 26, 21, 21, 26, 26, 21, 21, 26, 21, 26, 21, 21, 21, 21, 26, 21, 21, 26, 26 };

    jdoPersistenceCapableSuperclass = Aula.sunjdo$classForName$("persistencia.dominio.Comision");

    // Registers the field names, types, flags, parent class and a sample instance. Creating that
    // instance runs the constructor, so loading this class draws one id from OidGenerator.
    JDOImplHelper.registerClass(Aula.sunjdo$classForName$("persistencia.dominio.Grupo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Grupo());
  }
    
}
