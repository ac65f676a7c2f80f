/*
 * Maps an external news item onto the JDO state-manager contract. Nine private fields hold two
 * dates, two titles, an order, an attached Archivo and two texts kept as byte arrays, and every
 * public getter or setter goes through a static jdoGet/jdoSet helper instead of touching the
 * field. While no StateManager is attached, each helper reads or writes the field directly;
 * otherwise it asks the manager to load or record the value by field number. The manager pulls
 * values out with jdoProvideField and pushes them in with jdoReplaceField, which switch on the
 * numbering set up in the static block, where the class also registers itself with JDOImplHelper.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Field numbers are jdoInheritedFieldCount (0) plus the index in jdoFieldNames, so archivo is 0,
 * fechaDesde 3, id 5 and tituloPpal 8. The helpers, the three switches and the type and flag
 * tables must keep this alphabetical numbering in step.
 */
public class NoticiaExterna implements ClaseDominio, PersistenceCapable {

	/**
	 * These fields are read and written only through the static helpers and the provide, replace
	 * and copy switches, which is why plain-Java analysis reports them as unused.
	 */
	@SuppressWarnings("unused")
	private Long id;
	@SuppressWarnings("unused")
	private Timestamp fechaDesde;
	@SuppressWarnings("unused")
	private Timestamp fechaHasta;
	@SuppressWarnings("unused")
	private String tituloPpal;
	@SuppressWarnings("unused")
	private Archivo archivo;
	@SuppressWarnings("unused")
	private String tituloLeerMas;
	/**
	 * Text kept as bytes: the setter encodes it with the platform default charset and the getter
	 * decodes it the same way, so the round trip holds only while that charset stays the same.
	 */
	@SuppressWarnings("unused")
	private byte[] contenidoLeerMas;
	@SuppressWarnings("unused")
	private int orden;
	@SuppressWarnings("unused")
	private byte[] enlace;
	

	/**
	 * Runs with jdoStateManager null and jdoFlags 0 (READ_WRITE_OK), so both helpers assign
	 * straight to the fields. Every construction draws a fresh id from OidGenerator, including the
	 * registration instance in the static block and instances from jdoNewInstance; for a managed
	 * object, jdoReplaceField case 5 later overwrites it.
	 */
	public NoticiaExterna (){
		jdoSetarchivo(this, null);
		jdoSetid(this, OidGenerator.getNewId());
	}
	
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	public Long getId() {
		return jdoGetid(this);
	}
	
	/**
	 * getBytes encodes with the platform default charset; a null argument throws
	 * NullPointerException before anything is stored.
	 */
	public void setContenidoLeerMas(String contenidoLeerMas) {
		jdoSetcontenidoLeerMas(this, contenidoLeerMas.getBytes());
	}

	/**
	 * Decodes the stored bytes with the platform default charset, so the text matches what
	 * setContenidoLeerMas stored only under the same charset.
	 */
	public String getContenidoLeerMas() {
		return new String(jdoGetcontenidoLeerMas(this));
	}

	public Timestamp getFechaDesde() {
		return jdoGetfechaDesde(this);
	}

	public void setFechaDesde(Timestamp fechaDesde) {
		jdoSetfechaDesde(this, fechaDesde);
	}

	public Timestamp getFechaHasta() {
		return jdoGetfechaHasta(this);
	}

	public void setFechaHasta(Timestamp fechaHasta) {
		jdoSetfechaHasta(this, fechaHasta);
	}

	public String getTituloPpal() {
		return jdoGettituloPpal(this);
	}

	public void setTituloPpal(String tituloPpal) {
		jdoSettituloPpal(this, tituloPpal);
	}

	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}

	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}

	public String getTituloLeerMas() {
		return jdoGettituloLeerMas(this);
	}

	public void setTituloLeerMas(String tituloLeerMas) {
		jdoSettituloLeerMas(this, tituloLeerMas);
	}

	public int getOrden() {
		return jdoGetorden(this);
	}

	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}
	
	/**
	 * When no bytes are stored, this returns an empty string instead of null, so callers can print
	 * or compare the link without a null check.
	 */
	public String getEnlace() {
		if (jdoGetenlace(this) == null) {
			return "";
		}
		return new String(jdoGetenlace(this));
	}
	
	/**
	 * As with setContenidoLeerMas, a null argument throws NullPointerException at getBytes.
	 */
	public void setEnlace(String enlace) {
		jdoSetenlace(this, enlace.getBytes());
	}

	/**
	 * The archivo, contenidoLeerMas and enlace helpers never look at jdoFlags. Without a manager
	 * they use the field. With one, they return the field only if isLoaded reports it loaded, and
	 * otherwise let getObjectField supply the value, passing the current field value along.
	 */
	private static final Archivo jdoGetarchivo(NoticiaExterna noticia) {
      if (noticia.jdoStateManager == null)
        return noticia.archivo;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 0))
        return noticia.archivo;
      return (Archivo) noticia.jdoStateManager.getObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 0, noticia.archivo);
    }

    /**
     * With a manager attached, the field is not assigned here; setObjectField receives the field
     * number and the old and new values, and the manager handles the store.
     */
    private static final void jdoSetarchivo(NoticiaExterna noticia, Archivo archivo) {
      if (noticia.jdoStateManager == null)
      {
        noticia.archivo = archivo;
        return;
      }
      noticia.jdoStateManager.setObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 0, noticia.archivo, archivo);
    }

    /**
     * Same pattern as the archivo helpers, using field number 1.
     */
    private static final byte[] jdoGetcontenidoLeerMas(NoticiaExterna noticia) {
      if (noticia.jdoStateManager == null)
        return noticia.contenidoLeerMas;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 1))
        return noticia.contenidoLeerMas;
      return (byte[]) noticia.jdoStateManager.getObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 1, noticia.contenidoLeerMas);
    }

    private static final void jdoSetcontenidoLeerMas(NoticiaExterna noticia, byte[] contenido) {
      if (noticia.jdoStateManager == null)
      {
        noticia.contenidoLeerMas = contenido;
        return;
      }
      noticia.jdoStateManager.setObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 1, noticia.contenidoLeerMas, contenido);
    }

    /**
     * Same pattern, using field number 2.
     */
    private static final byte[] jdoGetenlace(NoticiaExterna noticia) {
        if (noticia.jdoStateManager == null)
          return noticia.enlace;
        if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 2))
          return noticia.enlace;
        return (byte[]) noticia.jdoStateManager.getObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 2, noticia.enlace);
      }

      private static final void jdoSetenlace(NoticiaExterna noticia, byte[] enlace) {
        if (noticia.jdoStateManager == null)
        {
          noticia.enlace = enlace;
          return;
        }
        noticia.jdoStateManager.setObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 2, noticia.enlace, enlace);
      }

    /**
     * Fast path: any jdoFlags value at or below READ_WRITE_OK (READ_WRITE_OK or READ_OK) lets the
     * field be read without the manager. After a manager is attached the flags are LOAD_REQUIRED,
     * so reads fall through to isLoaded and getObjectField for field 3.
     */
    private static final java.sql.Timestamp jdoGetfechaDesde(NoticiaExterna noticia) {
      if (noticia.jdoFlags <= READ_WRITE_OK)
        return noticia.fechaDesde;
      if (noticia.jdoStateManager == null)
        return noticia.fechaDesde;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 3))
        return noticia.fechaDesde;
      return (java.sql.Timestamp) noticia.jdoStateManager.getObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 3, noticia.fechaDesde);
    }

    /**
     * Writes skip the manager only when jdoFlags equals READ_WRITE_OK exactly; READ_OK and
     * LOAD_REQUIRED both route through setObjectField so the manager sees the change.
     */
    private static final void jdoSetfechaDesde(NoticiaExterna noticia, java.sql.Timestamp fecha) {
      if (noticia.jdoFlags == READ_WRITE_OK)
      {
        noticia.fechaDesde = fecha;
        return;
      }
      if (noticia.jdoStateManager == null)
      {
        noticia.fechaDesde = fecha;
        return;
      }
      noticia.jdoStateManager.setObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 3, noticia.fechaDesde, fecha);
    }

    private static final java.sql.Timestamp jdoGetfechaHasta(NoticiaExterna noticia) {
      if (noticia.jdoFlags <= READ_WRITE_OK)
        return noticia.fechaHasta;
      if (noticia.jdoStateManager == null)
        return noticia.fechaHasta;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 4))
        return noticia.fechaHasta;
      return (java.sql.Timestamp) noticia.jdoStateManager.getObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 4, noticia.fechaHasta);
    }

    private static final void jdoSetfechaHasta(NoticiaExterna noticia, java.sql.Timestamp fecha) {
      if (noticia.jdoFlags == READ_WRITE_OK)
      {
        noticia.fechaHasta = fecha;
        return;
      }
      if (noticia.jdoStateManager == null)
      {
        noticia.fechaHasta = fecha;
        return;
      }
      noticia.jdoStateManager.setObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 4, noticia.fechaHasta, fecha);
    }

    /**
     * The constructor also uses the id helpers; jdoFlags is still 0 then, so the new id goes
     * straight into the field.
     */
    private static final Long jdoGetid(NoticiaExterna noticia) {
      if (noticia.jdoFlags <= READ_WRITE_OK)
        return noticia.id;
      if (noticia.jdoStateManager == null)
        return noticia.id;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 5))
        return noticia.id;
      return (Long) noticia.jdoStateManager.getObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 5, noticia.id);
    }

    private static final void jdoSetid(NoticiaExterna noticia, Long id) {
      if (noticia.jdoFlags == READ_WRITE_OK)
      {
        noticia.id = id;
        return;
      }
      if (noticia.jdoStateManager == null)
      {
        noticia.id = id;
        return;
      }
      noticia.jdoStateManager.setObjectField(noticia, NoticiaExterna.jdoInheritedFieldCount + 5, noticia.id, id);
    }

    /**
     * orden is an int, so it uses the primitive getIntField/setIntField calls for field 6 rather
     * than the object variants.
     */
    private static final int jdoGetorden(NoticiaExterna noticia) {
      if (noticia.jdoFlags <= READ_WRITE_OK)
        return noticia.orden;
      if (noticia.jdoStateManager == null)
        return noticia.orden;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 6))
        return noticia.orden;
      return noticia.jdoStateManager.getIntField(noticia, NoticiaExterna.jdoInheritedFieldCount + 6, noticia.orden);
    }

    private static final void jdoSetorden(NoticiaExterna noticia, int orden) {
      if (noticia.jdoFlags == READ_WRITE_OK)
      {
        noticia.orden = orden;
        return;
      }
      if (noticia.jdoStateManager == null)
      {
        noticia.orden = orden;
        return;
      }
      noticia.jdoStateManager.setIntField(noticia, NoticiaExterna.jdoInheritedFieldCount + 6, noticia.orden, orden);
    }

    /**
     * Strings use the typed getStringField/setStringField calls, here for field 7 and for
     * tituloPpal as field 8.
     */
    private static final String jdoGettituloLeerMas(NoticiaExterna noticia) {
      if (noticia.jdoFlags <= READ_WRITE_OK)
        return noticia.tituloLeerMas;
      if (noticia.jdoStateManager == null)
        return noticia.tituloLeerMas;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 7))
        return noticia.tituloLeerMas;
      return noticia.jdoStateManager.getStringField(noticia, NoticiaExterna.jdoInheritedFieldCount + 7, noticia.tituloLeerMas);
    }

    private static final void jdoSettituloLeerMas(NoticiaExterna noticia, String titulo) {
      if (noticia.jdoFlags == READ_WRITE_OK)
      {
        noticia.tituloLeerMas = titulo;
        return;
      }
      if (noticia.jdoStateManager == null)
      {
        noticia.tituloLeerMas = titulo;
        return;
      }
      noticia.jdoStateManager.setStringField(noticia, NoticiaExterna.jdoInheritedFieldCount + 7, noticia.tituloLeerMas, titulo);
    }

    private static final String jdoGettituloPpal(NoticiaExterna noticia) {
      if (noticia.jdoFlags <= READ_WRITE_OK)
        return noticia.tituloPpal;
      if (noticia.jdoStateManager == null)
        return noticia.tituloPpal;
      if (noticia.jdoStateManager.isLoaded(noticia, NoticiaExterna.jdoInheritedFieldCount + 8))
        return noticia.tituloPpal;
      return noticia.jdoStateManager.getStringField(noticia, NoticiaExterna.jdoInheritedFieldCount + 8, noticia.tituloPpal);
    }

    private static final void jdoSettituloPpal(NoticiaExterna noticia, String titulo) {
      if (noticia.jdoFlags == READ_WRITE_OK)
      {
        noticia.tituloPpal = titulo;
        return;
      }
      if (noticia.jdoStateManager == null)
      {
        noticia.tituloPpal = titulo;
        return;
      }
      noticia.jdoStateManager.setStringField(noticia, NoticiaExterna.jdoInheritedFieldCount + 8, noticia.tituloPpal, titulo);
    }

    /**
     * Asks the manager for the flag value that decides whether the flag-checking helpers may
     * bypass it; with no manager, jdoFlags keeps its previous value.
     */
    public final void jdoReplaceFlags() {
      if (this.jdoStateManager != null)
        this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }

    /**
     * The key-field copy methods have empty bodies, so no field is filled from or written to an
     * object id.
     */
    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }
     
     public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
     }

    /**
     * Gives the manager a chance to act before Java serialization; jdoStateManager and jdoFlags
     * are transient and are not written.
     */
    protected final void jdoPreSerialize() {
      if (this.jdoStateManager != null)
        this.jdoStateManager.preSerialize(this);
    } 

    /**
     * Both forms return null, so this class creates no object-id instance of its own.
     */
    public Object jdoNewObjectIdInstance() {
      return null;
    }

    public Object jdoNewObjectIdInstance(String clave) {
      return null;
    }

    /**
     * Hands one field's raw value to the manager, choosing providedObjectField, providedIntField
     * or providedStringField by the field's type. Subtracting jdoInheritedFieldCount maps the
     * absolute number onto the cases, so 5 selects id. Each case throws IllegalStateException when
     * no manager is attached, and a number outside 0..8 throws IllegalArgumentException.
     */
    public void jdoProvideField(int campo) {
      switch (campo - jdoInheritedFieldCount) { 
      case 0:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedObjectField(this, campo, this.archivo);
    	  break;
      case 1:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedObjectField(this, campo, this.contenidoLeerMas);
    	  break;
      case 2:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedObjectField(this, campo, this.enlace);
    	  break;
      case 3:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedObjectField(this, campo, this.fechaDesde);
    	  break;
      case 4:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedObjectField(this, campo, this.fechaHasta);
    	  break;
      case 5:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedObjectField(this, campo, this.id);
    	  break;
      case 6:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedIntField(this, campo, this.orden);
    	  break;
      case 7:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedStringField(this, campo, this.tituloLeerMas);
    	  break;
      case 8:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.jdoStateManager.providedStringField(this, campo, this.tituloPpal);
    	  break;
      default:
    	  throw new IllegalArgumentException("arg1");
      }
    }

    /**
     * Provides fields in array order; an invalid entry throws after earlier entries have already
     * been provided.
     */
    public final void jdoProvideFields(int[] campos) {
      if (campos == null)
        throw new IllegalArgumentException("arg1");
      for (int i = 0; i < campos.length; ++i)
        jdoProvideField(campos[i]);
    }

    /**
     * Takes a new value for one field from the manager and assigns it directly, bypassing the
     * helpers, so the write is not reported back to the manager. Each cast must match
     * jdoFieldTypes at the same index; for example, field 1 must come back as byte[].
     */
    public void jdoReplaceField(int campo) {
      switch (campo - jdoInheritedFieldCount) { 
      case 0:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.archivo = ((Archivo)this.jdoStateManager.replacingObjectField(this, campo));
    	  break;
      case 1:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.contenidoLeerMas = ((byte[])this.jdoStateManager.replacingObjectField(this, campo));
    	  break;
      case 2:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.enlace = ((byte[])this.jdoStateManager.replacingObjectField(this, campo));
    	  break;
      case 3:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.fechaDesde = ((java.sql.Timestamp)this.jdoStateManager.replacingObjectField(this, campo));
    	  break;
      case 4:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.fechaHasta = ((java.sql.Timestamp)this.jdoStateManager.replacingObjectField(this, campo));
    	  break;
      case 5:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.id = ((Long)this.jdoStateManager.replacingObjectField(this, campo));
    	  break;
      case 6:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.orden = this.jdoStateManager.replacingIntField(this, campo);
    	  break;
      case 7:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.tituloLeerMas = this.jdoStateManager.replacingStringField(this, campo);
    	  break;
      case 8:
    	  if (this.jdoStateManager == null)
    		  throw new IllegalStateException("arg0.jdoStateManager");
    	  this.tituloPpal = this.jdoStateManager.replacingStringField(this, campo);
    	  break;
      default:
    	  throw new IllegalArgumentException("arg1");
      }
    }

    /**
     * A null array throws before anything changes; an invalid entry throws after earlier entries
     * have already been replaced.
     */
    public final void jdoReplaceFields(int[] campos) {
      if (campos == null)
        throw new IllegalArgumentException("arg1");
      for (int i = 0; i < campos.length; ++i)
        jdoReplaceField(campos[i]);
    }

    /**
     * Copies one raw field from otra without involving a manager; the Archivo reference and the
     * byte arrays are shared, not duplicated. An unknown field number throws
     * IllegalArgumentException with "arg2".
     */
    protected final void jdoCopyField(NoticiaExterna otra, int campo) {
      switch (campo - jdoInheritedFieldCount) { 
      case 0:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.archivo = otra.archivo;
    	  break;
      case 1:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.contenidoLeerMas = otra.contenidoLeerMas;
    	  break;
      case 2:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.enlace = otra.enlace;
    	  break;
      case 3:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.fechaDesde = otra.fechaDesde;
    	  break;
      case 4:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.fechaHasta = otra.fechaHasta;
    	  break;
      case 5:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.id = otra.id;
    	  break;
      case 6:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.orden = otra.orden;
    	  break;
      case 7:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.tituloLeerMas = otra.tituloLeerMas;
    	  break;
      case 8:
    	  if (otra == null)
    		  throw new IllegalArgumentException("arg1");
    	  this.tituloPpal = otra.tituloPpal;
    	  break;
      default:
    	  throw new IllegalArgumentException("arg2");
      }
    }

    /**
     * Checks run in order: this object needs a manager, objeto must be a NoticiaExterna, campos
     * must not be null, and both objects must hold the very same manager instance. Only then is
     * each listed field copied.
     */
    public void jdoCopyFields(Object objeto, int[] campos) {
      if (this.jdoStateManager == null)
        throw new IllegalStateException("arg0.jdoStateManager");
      
      if (!(objeto instanceof NoticiaExterna))
        throw new IllegalArgumentException("arg1");
      if (campos == null)
        throw new IllegalArgumentException("arg2");
      NoticiaExterna otra = (NoticiaExterna)objeto;
      if (otra.jdoStateManager != this.jdoStateManager)
        throw new IllegalArgumentException("arg1.jdoStateManager");
      for (int i = 0; i < campos.length; ++i)
        jdoCopyField(otra, campos[i]);
    }

    /**
     * This and the other status queries return false when no manager is attached; otherwise the
     * manager answers.
     */
    public final boolean jdoIsDeleted() {
      return (this.jdoStateManager != null) && (this.jdoStateManager.isDeleted(this));
    }

    public final boolean jdoIsDirty() {
      return (this.jdoStateManager != null) && (this.jdoStateManager.isDirty(this));
    }

    public final boolean jdoIsNew() {
      return (this.jdoStateManager != null) && (this.jdoStateManager.isNew(this));
    }

    public final boolean jdoIsPersistent() {
      return (this.jdoStateManager != null) && (this.jdoStateManager.isPersistent(this));
    }

    public final boolean jdoIsTransactional() {
      return (this.jdoStateManager != null) && (this.jdoStateManager.isTransactional(this));
    }

    public final void jdoMakeDirty(String nombreCampo) {
      if (this.jdoStateManager != null)
        this.jdoStateManager.makeDirty(this, nombreCampo);
    }

    /**
     * With no manager attached, this and both object-id accessors return null.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getPersistenceManager(this);
    }

    public final Object jdoGetObjectId() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getObjectId(this);
    }

    public final Object jdoGetTransactionalObjectId() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getTransactionalObjectId(this);
    }

    /**
     * The constructor gives the new instance a fresh id, and LOAD_REQUIRED is set before the
     * manager is attached. With those flags and a manager present, every field helper consults the
     * manager until jdoReplaceFlags changes the flags.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
      NoticiaExterna nueva = new NoticiaExterna();
      nueva.jdoFlags = LOAD_REQUIRED;
      nueva.jdoStateManager = stateManager;
      return nueva;
    }

    /**
     * The oid goes to jdoCopyKeyFieldsFromObjectId, which does nothing, so the result matches the
     * one-argument form.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
      NoticiaExterna nueva = new NoticiaExterna();
      nueva.jdoCopyKeyFieldsFromObjectId(oid);
      nueva.jdoFlags = LOAD_REQUIRED;
      nueva.jdoStateManager = stateManager;
      return nueva;
    }

    /**
     * Synchronized so two replacements cannot interleave. An existing manager decides its
     * successor through replacingStateManager; a first manager must pass
     * JDOImplHelper.checkAuthorizedStateManager, after which LOAD_REQUIRED routes field reads
     * through it.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager) {
      if (this.jdoStateManager != null)
      {
        this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
      }
      else
      {
        JDOImplHelper.checkAuthorizedStateManager(stateManager);
        this.jdoStateManager = stateManager;
        this.jdoFlags = LOAD_REQUIRED;
      }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the static block can
     * call it without a try; "[B" is the runtime name of byte[].
     */
    protected static final Class classForName(String nombreClase) {
      try {
        return Class.forName(nombreClase);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /**
     * 9 is the number of entries in jdoFieldNames; adding a persistent field means raising it
     * together with the names, types, flags, switches and helpers.
     */
    protected static int jdoGetManagedFieldCount() {
      return NoticiaExterna.jdoInheritedFieldCount + 9;
    }

    static {
      // Alphabetical order here fixes the field numbers that every switch and helper uses.
      jdoFieldNames = new String[] { "archivo", "contenidoLeerMas", "enlace", "fechaDesde", "fechaHasta", "id", "orden", "tituloLeerMas", "tituloPpal" };
      // Types line up with jdoFieldNames by index; Integer.TYPE stands for the primitive int of
      // orden.
      jdoFieldTypes = new Class[] { NoticiaExterna.classForName("persistencia.dominio.Archivo"), NoticiaExterna.classForName("[B"), NoticiaExterna.classForName("[B"), NoticiaExterna.classForName("java.sql.Timestamp"), NoticiaExterna.classForName("java.sql.Timestamp"), NoticiaExterna.classForName("java.lang.Long"), Integer.TYPE, NoticiaExterna.classForName("java.lang.String"), NoticiaExterna.classForName("java.lang.String") };
      
      // One flag byte per field, in jdoFieldNames order; the first three entries (archivo,
      // contenidoLeerMas, enlace) differ from the other six, as do their helpers, which skip the
      // jdoFlags check.
      jdoFieldFlags = new byte[] {  26, 26, 26,  21, 21, 21, 21, 21, 21 };
      // No persistence-capable superclass, consistent with jdoInheritedFieldCount being 0.
      jdoPersistenceCapableSuperclass = null;
      // Registers the metadata together with a sample instance; building that instance runs the
      // constructor, so OidGenerator is called during class initialization.
      JDOImplHelper.registerClass(NoticiaExterna.classForName("persistencia.dominio.NoticiaExterna"), NoticiaExterna.jdoFieldNames, 
    		  					NoticiaExterna.jdoFieldTypes, NoticiaExterna.jdoFieldFlags, 
    		  					NoticiaExterna.jdoPersistenceCapableSuperclass, new NoticiaExterna());
    }

    /**
     * No persistent fields are inherited, so each absolute field number equals the index in
     * jdoFieldNames.
     */
    private static final int jdoInheritedFieldCount = 0;
    
	private static final String[] jdoFieldNames;
    private static final Class[] jdoFieldTypes;
    private static final byte[] jdoFieldFlags;
    private static final Class jdoPersistenceCapableSuperclass;
	
    /**
     * Null until jdoReplaceStateManager or jdoNewInstance sets it; while null, every helper works
     * on the fields directly, and the provide and replace switches throw.
     */
    transient protected StateManager jdoStateManager;
    /**
     * Starts at 0, READ_WRITE_OK, so the flag-checking helpers use the fields directly. It becomes
     * LOAD_REQUIRED when a manager is attached and is later set by jdoReplaceFlags.
     */
    transient protected byte jdoFlags;
	
	
}
