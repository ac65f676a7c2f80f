/*
 * Holds the data of a forum record and takes part in JDO persistence by implementing
 * PersistenceCapable. The record covers a subject, two timestamps, audience strings, a file path,
 * an Aula, an author, sets of messages, group forums and moderators, a closing Texto, a
 * Publicacion and a duplicate flag. Each public getter and setter calls a private static
 * jdoGet/jdoSet helper. That helper reads or writes the field directly while no StateManager is
 * attached, and otherwise lets the StateManager load, track or intercept the value. Each field has
 * an index equal to its position in jdoFieldNames, and the field-transfer switches and the helpers
 * all use that index. A static initializer registers the field metadata and a prototype instance
 * with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Foro  implements ClaseDominio, PersistenceCapable
{
	/**
	 * Index 9 in jdoFieldNames. The constructor fills it from OidGenerator, and it is read and
	 * written only through jdoGetid and jdoSetid.
	 */
	private Long id;
	private Aula aula;
	/**
	 * Index 10. The constructor starts it as an empty HashSet; forosGrupales (8) and moderadores
	 * (11) start the same way.
	 */
	private Set mensajes;
	private String pathArchivo;
	private String asunto;
	private Timestamp fecha;
	private Timestamp fechaCierre;
	private String paraQuien;	
	private String alcance;
	private Set forosGrupales; 
	/**
	 * Index 3. The constructor never sets it, so it stays null until setAutor or a StateManager
	 * supplies a value.
	 */
	private Persona autor; 
	private Set moderadores; 
	private Texto eventoFinalizacion;
	private Publicacion publicacion;
	/**
	 * Index 4. It is a primitive, so it travels to and from the StateManager through the boolean
	 * variants rather than the object ones.
	 */
	private boolean duplicado;	
	
	/**
	 * No StateManager is attached during construction, so every jdoSet call here takes its
	 * direct-assignment branch. The fields asunto, pathArchivo, fecha, fechaCierre, autor and
	 * eventoFinalizacion are not touched and keep their null defaults. The static initializer and
	 * both jdoNewInstance methods also run this constructor.
	 */
	public Foro(){ 
		jdoSetaula(this, null);
		jdoSetmensajes(this, new HashSet());
		jdoSetparaQuien(this, null);
		jdoSetalcance(this, null);
		jdoSetforosGrupales(this, new HashSet());	
		jdoSetmoderadores(this, new HashSet()); 		
		jdoSetpublicacion(this, null);
		jdoSetduplicado(this, false);
		// Each construction draws a new id, including the prototype and instances built by
		// jdoNewInstance. A StateManager that later replaces field 9 overwrites this value.
		jdoSetid(this, OidGenerator.getNewId());
	}
	
	/**
	 * Once the instance is managed, the change goes to the StateManager with both the old and new
	 * value instead of being assigned here.
	 */
	public void setId(Long id){ 
		this.jdoSetid(this,id); 		
	}
	
	/**
	 * For a managed instance whose id is not loaded, the value comes from the StateManager rather
	 * than the field.
	 */
	public Long getId(){ 
		return this.jdoGetid(this); 
	}
	
	public void setFecha(Timestamp fecha){ 
		this.jdoSetfecha(this,fecha); 
	}
	
	public Timestamp getFecha(){ 
		return this.jdoGetfecha(this); 
	}
	
	public void setAula(Aula aula){ 
		this.jdoSetaula(this,aula); 
	}
	
	/**
	 * If a StateManager is attached and field 2 is not loaded, the Aula is obtained through
	 * StateManager.getObjectField rather than read from the stored reference.
	 */
	public Aula getAula(){ 
		return this.jdoGetaula(this); 
	}
	
	/**
	 * Replaces the whole set reference. Passing null leaves mensajes null, and an unmanaged
	 * getMensajes then returns null.
	 */
	public void setMensajes(Set mensajes){ 
		this.jdoSetmensajes(this,mensajes); 
	}
	
	/**
	 * On an unmanaged instance this returns the very set held in the field, so adding to the
	 * result changes this Foro's messages directly.
	 */
	public Set getMensajes(){ 
		return this.jdoGetmensajes(this); 
	}
	
	public void setPathArchivo(String pathArchivo){ 
		this.jdoSetpathArchivo(this,pathArchivo); 
	}
	
	public String getPathArchivo(){ 
		return this.jdoGetpathArchivo(this); 
	}
	
	public void setAsunto(String asunto){ 
		this.jdoSetasunto(this,asunto); 
	}
	
	public String getAsunto(){ 
		return this.jdoGetasunto(this); 
	}
	
	public void setFechaCierre(Timestamp fechaCierre){ 
		this.jdoSetfechaCierre(this,fechaCierre); 
	}
	
	public Timestamp getFechaCierre(){ 
		return this.jdoGetfechaCierre(this); 
	}
	
	public String getAlcance(){ 
		return this.jdoGetalcance(this); 
	}
	
	public void setAlcance(String alcance){ 
		this.jdoSetalcance(this,alcance); 
	}
	
	public Set getForosGrupales(){ 
		return this.jdoGetforosGrupales(this); 
	}
	
	public void setForosGrupales(Set forosGrupales){ 
		this.jdoSetforosGrupales(this,forosGrupales); 
	}
	
	public String getParaQuien(){ 
		return this.jdoGetparaQuien(this); 
	}
	
	public void setParaQuien(String paraQuien){ 
		this.jdoSetparaQuien(this,paraQuien); 
	}
	
	public Persona getAutor(){ 
		return this.jdoGetautor(this); 
	}
	
	/**
	 * Index 3 is always mediated once managed, so the new author is handed to setObjectField
	 * rather than assigned here.
	 */
	public void setAutor(Persona autor){ 
		this.jdoSetautor(this,autor); 
	}
	
	public Set getModeradores(){ 
		return this.jdoGetmoderadores(this); 
	}
	
	public void setModeradores(Set moderadores){ 
		this.jdoSetmoderadores(this,moderadores); 
	}
	
	public Texto getEventoFinalizacion(){ 
		return this.jdoGeteventoFinalizacion(this); 
	}
	
	public void setEventoFinalizacion(Texto eventoFinalizacion){ 
		this.jdoSeteventoFinalizacion(this,eventoFinalizacion); 
	}
	
	public Publicacion getPublicacion(){ 
		return this.jdoGetpublicacion(this); 
	}
	
	public void setPublicacion(Publicacion publicacion){ 
		this.jdoSetpublicacion(this,publicacion); 
	}
	
	/**
	 * Reads field 4 through jdoGetduplicado; the value is false for a new instance because the
	 * constructor sets it so.
	 */
	public boolean isDuplicado(){ 
		return this.jdoGetduplicado(this); 
	}
	
	public void setDuplicado(boolean duplicado){ 
		this.jdoSetduplicado(this,duplicado); 
	}
	

	    /**
	     * Null until jdoReplaceStateManager or jdoNewInstance attaches one. Every accessor helper
	     * tests it to choose between direct field access and mediation.
	     */
	    protected transient StateManager jdoStateManager;
	    /**
	     * Compared against READ_WRITE_OK by the checked helpers. It starts at the byte default,
	     * becomes LOAD_REQUIRED when a StateManager attaches, and is refreshed by jdoReplaceFlags.
	     */
	    protected transient byte jdoFlags;
	    /**
	     * No persistence-capable superclass contributes fields, so each absolute index equals the
	     * field's position in jdoFieldNames.
	     */
	    private static final int jdoInheritedFieldCount  = 0;
	    /**
	     * The alphabetical order fixes each index: alcance is 0, id is 9 and publicacion is 14.
	     * The switch cases and the constant offsets in the jdoGet/jdoSet helpers must follow this
	     * order exactly.
	     */
	    private static final String[] jdoFieldNames = { "alcance", "asunto", "aula", "autor", "duplicado", "eventoFinalizacion", "fecha", "fechaCierre", "forosGrupales", "id", "mensajes", "moderadores", "paraQuien", "pathArchivo", "publicacion" };
	    /**
	     * Runs parallel to jdoFieldNames. Entry 4 is Boolean.TYPE because duplicado is a primitive
	     * boolean.
	     */
	    private static final Class[] jdoFieldTypes = { Foro.sunjdo$classForName$("java.lang.String"), Foro.sunjdo$classForName$("java.lang.String"), Foro.sunjdo$classForName$("persistencia.dominio.Aula"), Foro.sunjdo$classForName$("persistencia.dominio.Persona"), Boolean.TYPE, Foro.sunjdo$classForName$("persistencia.dominio.Texto"), Foro.sunjdo$classForName$("java.sql.Timestamp"), Foro.sunjdo$classForName$("java.sql.Timestamp"), Foro.sunjdo$classForName$("java.util.Set"), Foro.sunjdo$classForName$("java.lang.Long"), Foro.sunjdo$classForName$("java.util.Set"), Foro.sunjdo$classForName$("java.util.Set"), Foro.sunjdo$classForName$("java.lang.String"), Foro.sunjdo$classForName$("java.lang.String"), Foro.sunjdo$classForName$("persistencia.dominio.Publicacion") };
	    /**
	     * Runs parallel to jdoFieldNames. Entries of 21 belong to alcance, asunto, duplicado,
	     * fecha, fechaCierre, id, paraQuien and pathArchivo, whose helpers test jdoFlags first.
	     * Entries of 26 belong to aula, autor, eventoFinalizacion, forosGrupales, mensajes,
	     * moderadores and publicacion, whose helpers always consult an attached StateManager.
	     */
	    private static final byte[] jdoFieldFlags = { 21, 21, 26, 26, 21, 26, 21, 21, 26, 21, 26, 26, 21, 21, 26 };
	    /**
	     * Null because Foro registers no persistence-capable superclass.
	     */
	    private static final Class jdoPersistenceCapableSuperclass = null;
	    
	    static {
	        // Runs once at class initialization. The last argument is a prototype built by the
	        // public constructor, so loading the class already calls OidGenerator.getNewId. A
	        // class that cannot be found makes initialization fail with NoClassDefFoundError.
	        JDOImplHelper.registerClass(Foro.sunjdo$classForName$("persistencia.dominio.Foro"), Foro.jdoFieldNames, Foro.jdoFieldTypes, Foro.jdoFieldFlags, Foro.jdoPersistenceCapableSuperclass, new Foro());
	    }
	    
	    /**
	     * Asks the attached StateManager for the current flag value. Without one, jdoFlags keeps
	     * its previous value.
	     */
	    public final void jdoReplaceFlags() {
	        if (this.jdoStateManager != null) {
	            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	        }
	    }
	    
	    /**
	     * This query and the four after it answer false for an instance with no StateManager; with
	     * one, the StateManager decides.
	     */
	    public final boolean jdoIsPersistent() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.isPersistent(this);
	        }
	        return false;
	    }
	    
	    public final boolean jdoIsTransactional() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.isTransactional(this);
	        }
	        return false;
	    }
	    
	    public final boolean jdoIsNew() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.isNew(this);
	        }
	        return false;
	    }
	    
	    public final boolean jdoIsDeleted() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.isDeleted(this);
	        }
	        return false;
	    }
	    
	    public final boolean jdoIsDirty() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.isDirty(this);
	        }
	        return false;
	    }
	    
	    /**
	     * Ignored when no StateManager is attached, so marking an unmanaged instance dirty has no
	     * effect.
	     */
	    public final void jdoMakeDirty(final String fieldName) {
	        if (this.jdoStateManager != null) {
	            this.jdoStateManager.makeDirty(this, fieldName);
	        }
	    }
	    
	    /**
	     * Lets the StateManager prepare fields before serialization; it does nothing when
	     * unmanaged.
	     */
	    protected final void jdoPreSerialize() {
	        if (this.jdoStateManager != null) {
	            this.jdoStateManager.preSerialize(this);
	        }
	    }
	    
	    /**
	     * Returns null for an unmanaged instance. The two object-id methods that follow behave the
	     * same way.
	     */
	    public final PersistenceManager jdoGetPersistenceManager() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.getPersistenceManager(this);
	        }
	        return null;
	    }
	    
	    public final Object jdoGetObjectId() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.getObjectId(this);
	        }
	        return null;
	    }
	    
	    public final Object jdoGetTransactionalObjectId() {
	        if (this.jdoStateManager != null) {
	            return this.jdoStateManager.getTransactionalObjectId(this);
	        }
	        return null;
	    }
	    
	    /**
	     * Synchronized so that concurrent attachments cannot interleave. An attached StateManager
	     * decides what replaces it. On a first attachment, checkAuthorizedStateManager runs before
	     * the field is set, and jdoFlags becomes LOAD_REQUIRED so the checked helpers stop taking
	     * their direct-access shortcut.
	     */
	    public final synchronized void jdoReplaceStateManager(final StateManager sm) {
	        if (this.jdoStateManager != null) {
	            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
	        }
	        else {
	            JDOImplHelper.checkAuthorizedStateManager(sm);
	            this.jdoStateManager = sm;
	            this.jdoFlags = LOAD_REQUIRED;
	        }
	    }
	    
	    /**
	     * A null array throws IllegalArgumentException, and an empty one does nothing. Otherwise
	     * each listed field goes to the StateManager in array order; for example, {1, 9} provides
	     * asunto, then id.
	     */
	    public final void jdoProvideFields(final int[] indices) {
	        if (indices == null) {
	            throw new IllegalArgumentException("arg1");
	        }
	        for (int i = 0; i < indices.length; ++i) {
	            this.jdoProvideField(indices[i]);
	        }
	    }
	    
	    /**
	     * Uses the same loop as jdoProvideFields in the opposite direction: each listed field is
	     * overwritten with the value the StateManager supplies, in array order.
	     */
	    public final void jdoReplaceFields(final int[] indices) {
	        if (indices == null) {
	            throw new IllegalArgumentException("arg1");
	        }
	        for (int i = 0; i < indices.length; ++i) {
	            this.jdoReplaceField(indices[i]);
	        }
	    }
	    
	    /**
	     * Lets the static array initializers resolve classes by name. The checked
	     * ClassNotFoundException becomes NoClassDefFoundError, which aborts class initialization.
	     */
	    protected static final Class sunjdo$classForName$(final String name) {
	        try {
	            return Class.forName(name);
	        }
	        catch (ClassNotFoundException ex) {
	            throw new NoClassDefFoundError(ex.getMessage());
	        }
	    }
	    
	    /**
	     * No inherited fields are added, so the count is the length of jdoFieldNames, 15.
	     */
	    protected static int jdoGetManagedFieldCount() {
	        return 0x0 + Foro.jdoFieldNames.length;
	    }
	    
	    /**
	     * Builds the instance with the public constructor and only then sets LOAD_REQUIRED and sm.
	     * The constructor's setters therefore still assign fields directly, without notifying sm.
	     */
	    public PersistenceCapable jdoNewInstance(final StateManager sm) {
	        final Foro result = new Foro();
	        result.jdoFlags = LOAD_REQUIRED;
	        result.jdoStateManager = sm;
	        return result;
	    }
	    
	    /**
	     * Works like the one-argument form. jdoCopyKeyFieldsFromObjectId is empty in this class,
	     * so oid leaves every field unchanged.
	     */
	    public PersistenceCapable jdoNewInstance(final StateManager sm, final Object oid) {
	        final Foro result = new Foro();
	        result.jdoCopyKeyFieldsFromObjectId(oid);
	        result.jdoFlags = LOAD_REQUIRED;
	        result.jdoStateManager = sm;
	        return result;
	    }
	    
	    /**
	     * Hands the current value of field n to the StateManager through the typed call. String
	     * fields use providedStringField, duplicado uses providedBooleanField, and the rest use
	     * providedObjectField. A matched case with no StateManager throws IllegalStateException,
	     * while an index outside 0 to 14, such as 15, reaches the default and throws
	     * IllegalArgumentException.
	     */
	    public void jdoProvideField(final int n) {
	        final StateManager sm = this.jdoStateManager;
	        // Subtracting jdoInheritedFieldCount, which is 0, leaves n unchanged, so the case
	        // numbers are the jdoFieldNames positions.
	        switch (n - jdoInheritedFieldCount) {
	            case 0: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedStringField(this, n, this.alcance);
	                break;
	            }
	            case 1: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedStringField(this, n, this.asunto);
	                break;
	            }
	            case 2: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.aula);
	                break;
	            }
	            case 3: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.autor);
	                break;
	            }
	            case 4: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedBooleanField(this, n, this.duplicado);
	                break;
	            }
	            case 5: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.eventoFinalizacion);
	                break;
	            }
	            case 6: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.fecha);
	                break;
	            }
	            case 7: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.fechaCierre);
	                break;
	            }
	            case 8: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.forosGrupales);
	                break;
	            }
	            case 9: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.id);
	                break;
	            }
	            case 10: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.mensajes);
	                break;
	            }
	            case 11: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.moderadores);
	                break;
	            }
	            case 12: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedStringField(this, n, this.paraQuien);
	                break;
	            }
	            case 13: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedStringField(this, n, this.pathArchivo);
	                break;
	            }
	            case 14: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                sm.providedObjectField(this, n, this.publicacion);
	                break;
	            }
	            default: {
	                throw new IllegalArgumentException("arg1");
	            }
	        }
	    }
	    
	    /**
	     * Works as the inverse of jdoProvideField: field n is assigned whatever the StateManager
	     * returns, and object values are cast to the declared type. For n = 4, duplicado comes
	     * from replacingBooleanField. A returned object of the wrong type fails at the cast with
	     * ClassCastException.
	     */
	    public void jdoReplaceField(final int n) {
	        final StateManager sm = this.jdoStateManager;
	        switch (n - jdoInheritedFieldCount) {
	            case 0: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.alcance = sm.replacingStringField(this, n);
	                break;
	            }
	            case 1: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.asunto = sm.replacingStringField(this, n);
	                break;
	            }
	            case 2: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.aula = (Aula)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 3: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.autor = (Persona)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 4: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.duplicado = sm.replacingBooleanField(this, n);
	                break;
	            }
	            case 5: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.eventoFinalizacion = (Texto)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 6: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.fecha = (Timestamp)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 7: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.fechaCierre = (Timestamp)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 8: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.forosGrupales = (Set)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 9: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                // Replacing field 9 is how a loaded instance gets its stored id, overwriting
	                // the one drawn by the constructor.
	                this.id = (Long)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 10: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.mensajes = (Set)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 11: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.moderadores = (Set)sm.replacingObjectField(this, n);
	                break;
	            }
	            case 12: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.paraQuien = sm.replacingStringField(this, n);
	                break;
	            }
	            case 13: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.pathArchivo = sm.replacingStringField(this, n);
	                break;
	            }
	            case 14: {
	                if (sm == null) {
	                    throw new IllegalStateException("arg0.jdoStateManager");
	                }
	                this.publicacion = (Publicacion)sm.replacingObjectField(this, n);
	                break;
	            }
	            default: {
	                throw new IllegalArgumentException("arg1");
	            }
	        }
	    }
	    
	    /**
	     * Copies field n from obj by reference, so collections such as mensajes end up shared by
	     * both instances. A null obj throws only after a valid index is matched; an invalid index
	     * throws with "arg2" whether or not obj is null.
	     */
	    protected final void jdoCopyField(final Foro obj, final int n) {
	        switch (n - jdoInheritedFieldCount) {
	            case 0: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.alcance = obj.alcance;
	                break;
	            }
	            case 1: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.asunto = obj.asunto;
	                break;
	            }
	            case 2: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.aula = obj.aula;
	                break;
	            }
	            case 3: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.autor = obj.autor;
	                break;
	            }
	            case 4: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.duplicado = obj.duplicado;
	                break;
	            }
	            case 5: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.eventoFinalizacion = obj.eventoFinalizacion;
	                break;
	            }
	            case 6: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.fecha = obj.fecha;
	                break;
	            }
	            case 7: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.fechaCierre = obj.fechaCierre;
	                break;
	            }
	            case 8: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.forosGrupales = obj.forosGrupales;
	                break;
	            }
	            case 9: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.id = obj.id;
	                break;
	            }
	            case 10: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.mensajes = obj.mensajes;
	                break;
	            }
	            case 11: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.moderadores = obj.moderadores;
	                break;
	            }
	            case 12: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.paraQuien = obj.paraQuien;
	                break;
	            }
	            case 13: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.pathArchivo = obj.pathArchivo;
	                break;
	            }
	            case 14: {
	                if (obj == null) {
	                    throw new IllegalArgumentException("arg1");
	                }
	                this.publicacion = obj.publicacion;
	                break;
	            }
	            default: {
	                throw new IllegalArgumentException("arg2");
	            }
	        }
	    }
	    
	    /**
	     * The checks run in a fixed order: this instance must be managed, obj must be a Foro,
	     * array must be non-null, and both instances must share one StateManager. Only then are
	     * the fields copied one at a time in array order. A bad index partway through leaves the
	     * earlier fields already copied.
	     */
	    public void jdoCopyFields(final Object obj, final int[] array) {
	        if (this.jdoStateManager == null) {
	            throw new IllegalStateException("arg0.jdoStateManager");
	        }
	        if (!(obj instanceof Foro)) {
	            throw new IllegalArgumentException("arg1");
	        }
	        if (array == null) {
	            throw new IllegalArgumentException("arg2");
	        }
	        final Foro other = (Foro)obj;
	        if (other.jdoStateManager != this.jdoStateManager) {
	            throw new IllegalArgumentException("arg1.jdoStateManager");
	        }
	        for (int i = 0; i < array.length; ++i) {
	            this.jdoCopyField(other, array[i]);
	        }
	    }
	    
	    /**
	     * Returns null. Foro defines no object-id class, and the four key-copy methods below have
	     * empty bodies.
	     */
	    public Object jdoNewObjectIdInstance() {
	        return null;
	    }
	    
	    public Object jdoNewObjectIdInstance(final String val) {
	        return null;
	    }
	    
	    public void jdoCopyKeyFieldsToObjectId(final Object oid) {
	    }
	    
	    protected void jdoCopyKeyFieldsFromObjectId(final Object oid) {
	    }
	    
	    public void jdoCopyKeyFieldsToObjectId(final PersistenceCapable.ObjectIdFieldSupplier fm, final Object oid) {
	    }
	    
	    public void jdoCopyKeyFieldsFromObjectId(final PersistenceCapable.ObjectIdFieldConsumer fm, final Object oid) {
	    }
	    
	    /**
	     * Reads directly when jdoFlags is at or below READ_WRITE_OK or when no StateManager is
	     * attached. Otherwise a loaded field is still read directly, and only an unloaded one is
	     * fetched through getStringField, with the stored value passed along.
	     */
	    private static final String jdoGetalcance(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.alcance;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.alcance;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 0)) {
	            return objPC.alcance;
	        }
	        return sm.getStringField(objPC, jdoInheritedFieldCount + 0, objPC.alcance);
	    }
	    
	    /**
	     * Writes directly only when jdoFlags equals READ_WRITE_OK exactly, a stricter test than
	     * the getter's. Otherwise, if managed, the old and new values go to setStringField, and
	     * the field is not assigned here.
	     */
	    private static final void jdoSetalcance(final Foro objPC, final String val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.alcance = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.alcance = val;
	            return;
	        }
	        sm.setStringField(objPC, jdoInheritedFieldCount + 0, objPC.alcance, val);
	    }
	    
	    /**
	     * Applies the jdoGetalcance pattern at index 1.
	     */
	    private static final String jdoGetasunto(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.asunto;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.asunto;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 1)) {
	            return objPC.asunto;
	        }
	        return sm.getStringField(objPC, jdoInheritedFieldCount + 1, objPC.asunto);
	    }
	    
	    /**
	     * Index 1 counterpart of jdoSetalcance; setAsunto is the only public route here.
	     */
	    private static final void jdoSetasunto(final Foro objPC, final String val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.asunto = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.asunto = val;
	            return;
	        }
	        sm.setStringField(objPC, jdoInheritedFieldCount + 1, objPC.asunto, val);
	    }
	    
	    /**
	     * Has no jdoFlags shortcut. Whenever a StateManager is attached, it is asked whether index
	     * 2 is loaded, and getObjectField supplies the value if not.
	     */
	    private static final Aula jdoGetaula(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.aula;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 2)) {
	            return objPC.aula;
	        }
	        return (Aula)sm.getObjectField(objPC, jdoInheritedFieldCount + 2, objPC.aula);
	    }
	    
	    /**
	     * Once the instance is managed, every write goes to setObjectField at index 2, whatever
	     * jdoFlags holds.
	     */
	    private static final void jdoSetaula(final Foro objPC, final Aula val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.aula = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 2, objPC.aula, val);
	    }
	    
	    /**
	     * Mediates index 3 the same way as aula, casting the StateManager result to Persona.
	     */
	    private static final Persona jdoGetautor(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.autor;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 3)) {
	            return objPC.autor;
	        }
	        return (Persona)sm.getObjectField(objPC, jdoInheritedFieldCount + 3, objPC.autor);
	    }
	    
	    /**
	     * Only unmanaged instances assign autor here; managed ones report the change.
	     */
	    private static final void jdoSetautor(final Foro objPC, final Persona val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.autor = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 3, objPC.autor, val);
	    }
	    
	    /**
	     * Checked helper for index 4. It uses getBooleanField, so the primitive is never boxed.
	     */
	    private static final boolean jdoGetduplicado(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.duplicado;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.duplicado;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 4)) {
	            return objPC.duplicado;
	        }
	        return sm.getBooleanField(objPC, jdoInheritedFieldCount + 4, objPC.duplicado);
	    }
	    
	    /**
	     * Writes through setBooleanField when the flags are not READ_WRITE_OK and a StateManager
	     * is present.
	     */
	    private static final void jdoSetduplicado(final Foro objPC, final boolean val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.duplicado = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.duplicado = val;
	            return;
	        }
	        sm.setBooleanField(objPC, jdoInheritedFieldCount + 4, objPC.duplicado, val);
	    }
	    
	    /**
	     * Mediated helper for index 5; the cast to Texto depends on the StateManager returning
	     * that type.
	     */
	    private static final Texto jdoGeteventoFinalizacion(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.eventoFinalizacion;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 5)) {
	            return objPC.eventoFinalizacion;
	        }
	        return (Texto)sm.getObjectField(objPC, jdoInheritedFieldCount + 5, objPC.eventoFinalizacion);
	    }
	    
	    /**
	     * Mediated write of index 5, used only by setEventoFinalizacion.
	     */
	    private static final void jdoSeteventoFinalizacion(final Foro objPC, final Texto val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.eventoFinalizacion = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 5, objPC.eventoFinalizacion, val);
	    }
	    
	    /**
	     * Checked helper for index 6. A Timestamp goes through the object calls because only
	     * String and boolean have dedicated variants in this class.
	     */
	    private static final Timestamp jdoGetfecha(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.fecha;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.fecha;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 6)) {
	            return objPC.fecha;
	        }
	        return (Timestamp)sm.getObjectField(objPC, jdoInheritedFieldCount + 6, objPC.fecha);
	    }
	    
	    /**
	     * Checked write of index 6; setFecha is its only caller.
	     */
	    private static final void jdoSetfecha(final Foro objPC, final Timestamp val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.fecha = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.fecha = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 6, objPC.fecha, val);
	    }
	    
	    /**
	     * Checked helper for index 7, with the same rules as jdoGetfecha.
	     */
	    private static final Timestamp jdoGetfechaCierre(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.fechaCierre;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.fechaCierre;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 7)) {
	            return objPC.fechaCierre;
	        }
	        return (Timestamp)sm.getObjectField(objPC, jdoInheritedFieldCount + 7, objPC.fechaCierre);
	    }
	    
	    /**
	     * Checked write of index 7 for setFechaCierre.
	     */
	    private static final void jdoSetfechaCierre(final Foro objPC, final Timestamp val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.fechaCierre = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.fechaCierre = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 7, objPC.fechaCierre, val);
	    }
	    
	    /**
	     * Mediated read of index 8; the set returned is whatever the field holds or the
	     * StateManager supplies.
	     */
	    private static final Set jdoGetforosGrupales(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.forosGrupales;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 8)) {
	            return objPC.forosGrupales;
	        }
	        return (Set)sm.getObjectField(objPC, jdoInheritedFieldCount + 8, objPC.forosGrupales);
	    }
	    
	    /**
	     * Used by the constructor to install the empty HashSet and by setForosGrupales afterwards.
	     */
	    private static final void jdoSetforosGrupales(final Foro objPC, final Set val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.forosGrupales = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 8, objPC.forosGrupales, val);
	    }
	    
	    /**
	     * Checked helper for index 9 behind getId.
	     */
	    private static final Long jdoGetid(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.id;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.id;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 9)) {
	            return objPC.id;
	        }
	        return (Long)sm.getObjectField(objPC, jdoInheritedFieldCount + 9, objPC.id);
	    }
	    
	    /**
	     * Used by both the constructor and setId. Unmanaged instances always take a
	     * direct-assignment branch.
	     */
	    private static final void jdoSetid(final Foro objPC, final Long val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.id = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.id = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 9, objPC.id, val);
	    }
	    
	    /**
	     * Mediated read of index 10 behind getMensajes.
	     */
	    private static final Set jdoGetmensajes(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.mensajes;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 10)) {
	            return objPC.mensajes;
	        }
	        return (Set)sm.getObjectField(objPC, jdoInheritedFieldCount + 10, objPC.mensajes);
	    }
	    
	    /**
	     * Mediated write of index 10; the constructor passes it an empty HashSet.
	     */
	    private static final void jdoSetmensajes(final Foro objPC, final Set val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.mensajes = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 10, objPC.mensajes, val);
	    }
	    
	    /**
	     * Mediated read of index 11 behind getModeradores.
	     */
	    private static final Set jdoGetmoderadores(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.moderadores;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 11)) {
	            return objPC.moderadores;
	        }
	        return (Set)sm.getObjectField(objPC, jdoInheritedFieldCount + 11, objPC.moderadores);
	    }
	    
	    /**
	     * Mediated write of index 11, reached from the constructor and setModeradores.
	     */
	    private static final void jdoSetmoderadores(final Foro objPC, final Set val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.moderadores = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 11, objPC.moderadores, val);
	    }
	    
	    /**
	     * Checked helper for index 12; the constructor leaves this field null.
	     */
	    private static final String jdoGetparaQuien(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.paraQuien;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.paraQuien;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 12)) {
	            return objPC.paraQuien;
	        }
	        return sm.getStringField(objPC, jdoInheritedFieldCount + 12, objPC.paraQuien);
	    }
	    
	    /**
	     * Checked write of index 12 through setStringField when mediated.
	     */
	    private static final void jdoSetparaQuien(final Foro objPC, final String val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.paraQuien = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.paraQuien = val;
	            return;
	        }
	        sm.setStringField(objPC, jdoInheritedFieldCount + 12, objPC.paraQuien, val);
	    }
	    
	    /**
	     * Checked helper for index 13; pathArchivo stays null until setPathArchivo or the
	     * StateManager provides it.
	     */
	    private static final String jdoGetpathArchivo(final Foro objPC) {
	        if (objPC.jdoFlags <= READ_WRITE_OK) {
	            return objPC.pathArchivo;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.pathArchivo;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 13)) {
	            return objPC.pathArchivo;
	        }
	        return sm.getStringField(objPC, jdoInheritedFieldCount + 13, objPC.pathArchivo);
	    }
	    
	    /**
	     * Checked write of index 13, the last String field.
	     */
	    private static final void jdoSetpathArchivo(final Foro objPC, final String val) {
	        if (objPC.jdoFlags == READ_WRITE_OK) {
	            objPC.pathArchivo = val;
	            return;
	        }
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.pathArchivo = val;
	            return;
	        }
	        sm.setStringField(objPC, jdoInheritedFieldCount + 13, objPC.pathArchivo, val);
	    }
	    
	    /**
	     * Mediated read of index 14, the highest index; the result is cast to Publicacion.
	     */
	    private static final Publicacion jdoGetpublicacion(final Foro objPC) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            return objPC.publicacion;
	        }
	        if (sm.isLoaded(objPC, jdoInheritedFieldCount + 14)) {
	            return objPC.publicacion;
	        }
	        return (Publicacion)sm.getObjectField(objPC, jdoInheritedFieldCount + 14, objPC.publicacion);
	    }
	    
	    /**
	     * Mediated write of index 14, reached from the constructor with null and from
	     * setPublicacion.
	     */
	    private static final void jdoSetpublicacion(final Foro objPC, final Publicacion val) {
	        final StateManager sm = objPC.jdoStateManager;
	        if (sm == null) {
	            objPC.publicacion = val;
	            return;
	        }
	        sm.setObjectField(objPC, jdoInheritedFieldCount + 14, objPC.publicacion, val);
	    }
}
