/*
 * Holds the draft flag, publication type, opening and closing timestamps, generadoPor and
 * idsGenera of a publication, and decides whether it is visible at a given moment. Each public
 * getter and setter goes through a private static jdoGet or jdoSet accessor. That accessor reads
 * or writes the field directly when jdoFlags allows it or no StateManager is attached, and
 * otherwise delegates to the StateManager. A StateManager, installed by jdoReplaceStateManager or
 * jdoNewInstance, moves values in and out through jdoProvideField and jdoReplaceField, keyed by
 * field numbers 0 to 6 in the alphabetical order registered in the static block. isPublico and
 * isPublicoVideoconf read fields through the same accessors, so on a managed instance they can
 * make the StateManager load fields.
 */
package persistencia.dominio;

import comun.constantes.TIPO_PUBLICACION;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Publicacion implements ClaseDominio, PersistenceCapable {

	/**
	 * Declaration order differs from field numbering: numbers follow the alphabetical
	 * jdoFieldNames list, so borrador is field 0, id is field 4 and tipoPublicacion is field 6.
	 */
	private Long id;
	private boolean borrador;
	private String tipoPublicacion;
	private Timestamp fechaApertura;
	private Timestamp fechaCierre;
	private String generadoPor;
	private String idsGenera;

	/**
	 * At this point jdoFlags still holds its default 0, which is READ_WRITE_OK, and no
	 * StateManager is attached, so both setters write the fields directly. Every construction
	 * draws a fresh id from OidGenerator, including those inside jdoNewInstance and the static
	 * registration.
	 */
	public Publicacion() {
		setTipoPublicacion(null);
		setId(OidGenerator.getNewId());
	}

	public void setId(Long value) {
		jdoSetid(this, value);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setFechaApertura(Timestamp date) {
		jdoSetfechaApertura(this, date);
	}

	public Timestamp getFechaApertura() {
		return jdoGetfechaApertura(this);
	}

	public void setFechaCierre(Timestamp date) {
		jdoSetfechaCierre(this, date);
	}

	public Timestamp getFechaCierre() {
		return jdoGetfechaCierre(this);
	}

	public void setTipoPublicacion(String tipo) {
		jdoSettipoPublicacion(this, tipo);
	}

	public String getTipoPublicacion() {
		return jdoGettipoPublicacion(this);
	}

	public boolean isBorrador() {
		return jdoGetborrador(this);
	}

	public void setBorrador(boolean borrador) {
		jdoSetborrador(this, borrador);
	}

	/**
	 * Returns true only for a non-draft publication whose type equals one of four TIPO_PUBLICACION
	 * constants and whose window contains date; any other type gives false. Bounds are strict:
	 * under FECHAS_INICIO_FIN with fechaApertura 10:00 and fechaCierre 12:00, a date of 10:00 or
	 * 12:00 gives false and 10:30 gives true. For non-drafts tipoPublicacion must be non-null,
	 * since compareTo is called on it.
	 */
	public boolean isPublico(Timestamp date) {
		boolean resultado = false;

		// The draft check comes first, so a draft is never public, whatever its type or dates.
		if (!jdoGetborrador(this)) {
			if (jdoGettipoPublicacion(this).compareTo(TIPO_PUBLICACION.SIEMPRE) == 0) {
				resultado = true;
			} else {
				if (jdoGettipoPublicacion(this).compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0) {
					if (jdoGetfechaApertura(this).before(date) && date.before(jdoGetfechaCierre(this))) {
						resultado = true;
					}
				} else {
					if (jdoGettipoPublicacion(this).compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0) {
						// Only the opening bound is tested, so fechaCierre is not read for this
						// type and may be null.
						if (jdoGetfechaApertura(this).before(date)) {
							resultado = true;
						}
					} else {
						if (jdoGettipoPublicacion(this).compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0) {
							// Only the closing bound is tested, so fechaApertura is not read for
							// this type.
							if (date.before(jdoGetfechaCierre(this))) {
								resultado = true;
							}
						}
					}
				}
			}
		}

		return resultado;
	}

	/**
	 * Only non-draft FECHAS_INICIO_FIN publications qualify. The window opens early and closes
	 * strictly before fechaCierre. Example: with an opening of 10:00:00, the lower bound is
	 * 09:50:00 normally and 09:45:00 when docente is true. A date exactly on the bound is still
	 * excluded, because before is strict.
	 */
	public boolean isPublicoVideoconf(Timestamp date, boolean docente) {
		boolean resultado = false;

		if ((!jdoGetborrador(this)) && jdoGettipoPublicacion(this).compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0) {
			long param = jdoGetfechaApertura(this).getTime();

			// Offset in milliseconds: 10 * 60 * 1000 = 600000. The int product is small enough to
			// subtract from the long time value without overflow.
			Timestamp apertura = new Timestamp(param - 10 * 60 * 1000);// Diez minutos antes visible

			if (docente) {

				// This replaces the earlier bound rather than adding to it: 15 * 60 * 1000 =
				// 900000 ms before the opening.
				apertura = new Timestamp(param - 15 * 60 * 1000); // quince minutos antes visible

			}

			if (apertura.before(date) && date.before(jdoGetfechaCierre(this))) {
				resultado = true;
			}
		}

		return resultado;
	}

	public String getGeneradoPor() {
		return jdoGetgeneradoPor(this);
	}

	public void setGeneradoPor(String generadoPor) {
		jdoSetgeneradoPor(this, generadoPor);
	}

	public String getIdsGenera() {
		return jdoGetidsGenera(this);
	}

	public void setIdsGenera(String idsGenera) {
		jdoSetidsGenera(this, idsGenera);
	}

	
	/**
	 * Type registration
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Type registration
	 */
	protected transient byte jdoFlags;

	/**
	 * Type registration
	 */
	private static final int jdoInheritedFieldCount;

	/**
	 * Type registration
	 */
	private static final String[] jdoFieldNames;

	/**
	 * Type registration
	 */
	private static final Class[] jdoFieldTypes;

	/**
	 * Type registration
	 */
	private static final byte[] jdoFieldFlags;

	/**
	 * Type registration
	 */
	private static final Class jdoPersistenceCapableSuperclass;

	/**
	 * Replaces the flags with the value supplied by the state manager
	 */
	
	public final void jdoReplaceFlags() {
		
		// Without a StateManager the flags stay as they are, so an unmanaged instance keeps
		// reading and writing its fields directly.
		if( this.jdoStateManager != null)
		
		{
			
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
		
		}
	
	}

	/**
	 * Returns true if this instance is persistent
	 */
	public final boolean jdoIsPersistent() {
		
		// Like the other state queries here, an unmanaged instance answers false, or null for
		// object results, without error.
		if( this.jdoStateManager != null)
		
		{
			
			return this.jdoStateManager.isPersistent(this);
		
		}
		
		
		return false;
	}

	/**
	 * Returns true if this instance is transactional
	 */
	public final boolean jdoIsTransactional() {
		
		if(this.jdoStateManager != null)
		
		{
			
			return this.jdoStateManager.isTransactional(this);
		
		}
		
		return false;
	}

	/**
	 * Returns true if this instance is new
	 */
	public final boolean jdoIsNew() {
		
		if(this.jdoStateManager != null)
	
		{	
			return this.jdoStateManager.isNew(this);
	
		}
	
	
	
	return false;
	}

	/**
	 * Returns true if this instance is deleted
	 */
	public final boolean jdoIsDeleted() {
		
		if(this.jdoStateManager != null)
	
		{
		
			return this.jdoStateManager.isDeleted(this);
		
		}
	
	
	
	return false;
	}

	/**
	 * Returns true if this instance is dirty
	 */
	public final boolean jdoIsDirty() {
		
		if(this.jdoStateManager != null)
		
		{
	
			return this.jdoStateManager.isDirty(this);
	
	}
	
	
	
	return false;
	}

	/**
	 * Marks this field as dirty
	 */
	public final void jdoMakeDirty(String fieldName) {
		
		if(this.jdoStateManager != null)
		
		{
		
			// With no StateManager the call is ignored, because nothing is tracking changes.
			this.jdoStateManager.makeDirty(this, fieldName);
		
		}
	
	
	}

	/**         
	 * Calls the state manager's preSerialize
	 */
	protected final void jdoPreSerialize() {
		
		if( this.jdoStateManager != null)
	
		{
			
			this.jdoStateManager.preSerialize(this);
		
		}
	
	
	}

	/**         
	 * Returns the associated persistance manager
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		
		if(this.jdoStateManager != null)
		
		{
		
			return this.jdoStateManager.getPersistenceManager(this);
		
		}
	
	
	
	return null;
	
	}

	/**   
	 * Returns the ID object for this instance
	 */
	public final Object jdoGetObjectId() {
		
		if(this.jdoStateManager != null)
		
		{
		
			return this.jdoStateManager.getObjectId(this);
		
		}
	
	
	
	return null;
	
	}




public final Object jdoGetTransactionalObjectId() {

    // The manager is read into a local once, so the null check and the call use the same reference
    // even if jdoReplaceStateManager runs on another thread meanwhile.
    StateManager sm = this.jdoStateManager;

    if (sm != null) {
    	
    	return sm.getTransactionalObjectId(this);
    
    
    }

    return null;
}



/**
 * Synchronized so that two threads cannot both see a null manager and install different ones.
 */
public final synchronized void jdoReplaceStateManager(StateManager sm) {


StateManager x = this.jdoStateManager;

     if (x != null) {
    	 
    	 // A managed instance lets its current StateManager decide the replacement, and its answer
    	 // is what gets stored, not sm itself.
    	 this.jdoStateManager = x.replacingStateManager(this, sm);
    
    
    } else {
     
    	 
    	 // On first attachment JDOImplHelper.checkAuthorizedStateManager checks that the caller
    	 // may install a StateManager before sm is stored.
    	 JDOImplHelper.checkAuthorizedStateManager(sm);
    
    	 
    	 this.jdoStateManager = sm;
   
    	 // LOAD_REQUIRED routes the getters and setters through sm until sm replaces the flags, so
    	 // fields not yet loaded are fetched instead of read as stale values.
    	 this.jdoFlags = LOAD_REQUIRED;
   
    }
}


public final void jdoProvideFields(int[] fieldsSet) {
	
	
	
	
	// A null array is rejected and an empty one does nothing. Each entry goes to jdoProvideField,
	// which throws IllegalArgumentException for a number outside 0 to 6.
	if (fieldsSet==null) throw new IllegalArgumentException("arg1");

    for (int i = 0; i < fieldsSet.length; i++) {
    	
    	this.jdoProvideField(fieldsSet[i]);
    
    }

}



public final void jdoReplaceFields(int[] fieldsSet) {



			// This is jdoProvideFields in the other direction: each listed field is overwritten
			// with a value taken from the StateManager.
			if (fieldsSet==null) throw new IllegalArgumentException("arg1");

    for (int i = 0; i < fieldsSet.length; i++) {
    
    	this.jdoReplaceField(fieldsSet[i]);
    
    
    }

}



protected static final Class sunjdo$classForName$(String var) {

    try {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
        // helper can be used inside the static initializer's array expressions.
        return Class.forName(var);
    } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }

}



protected static int jdoGetManagedFieldCount() {
	
	
	// Adds seven managed fields to the inherited ones. With jdoInheritedFieldCount at 0 this gives
	// 7, matching the length of jdoFieldNames and switch cases 0 to 6.
	return jdoInheritedFieldCount + 7;

}

/**
 * Create new instance with given state manager
 */
public PersistenceCapable jdoNewInstance(StateManager sm) {
	
	
	// The constructor runs in full first, so the instance gets its own id while its setters still
	// write directly. sm is attached only afterwards.
	Publicacion result = new Publicacion();

    // With LOAD_REQUIRED, the first read of any field asks sm whether that field is loaded.
    result.jdoFlags = LOAD_REQUIRED;
    result.jdoStateManager = sm;

    return result;

}

/**
 * Create new instance with given state manager and object Id
 */

public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
	
	
	Publicacion result = new Publicacion();

    // Same as the one-argument form, except that jdoCopyKeyFieldsFromObjectId is called with oid
    // before the flags and sm are set.
    result.jdoCopyKeyFieldsFromObjectId(oid);

    result.jdoFlags = LOAD_REQUIRED;
    result.jdoStateManager = sm;

    return result;

}

/**
 * Provide the field identified by fieldNumber 
 */

public void jdoProvideField(int fieldNumber) {
	
	StateManager sm = this.jdoStateManager;

    // Field numbers are absolute, so the inherited count is subtracted to get the local case; with
    // a count of 0, fieldNumber 4 selects id. Each case passes the raw field to the typed provided
    // call for its declared type: Boolean, Object for Timestamp and Long, or String.
    switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
            // The null check sits inside each case, so an out-of-range number still reaches the
            // IllegalArgumentException below even without a StateManager.
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedBooleanField(this, fieldNumber, this.borrador);
            return;
        case 1:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.fechaApertura);
            return;
        case 2:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.fechaCierre);
            return;
        case 3:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, fieldNumber, this.generadoPor);
            return;
        case 4:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, this.id);
            return;
        case 5:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, fieldNumber, this.idsGenera);
            return;
        case 6:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedStringField(this, fieldNumber, this.tipoPublicacion);
            return;
    }

    throw new IllegalArgumentException("arg1");

}



/**
 * Replace the value of the field identified by fieldNumber
 */

public void jdoReplaceField(int fieldNumber) {
	
	StateManager sm = this.jdoStateManager;

    // Uses the same numbering as jdoProvideField. Object values from sm are cast to the declared
    // type, so sm must return a Timestamp for fields 1 and 2 and a Long for field 4, or a
    // ClassCastException follows.
    switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.borrador = sm.replacingBooleanField(this, fieldNumber);
            return;
        case 1:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaApertura = (java.sql.Timestamp)sm.replacingObjectField(this, fieldNumber);
            return;
        case 2:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.fechaCierre = (java.sql.Timestamp)sm.replacingObjectField(this, fieldNumber);
            return;
        case 3:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.generadoPor = sm.replacingStringField(this, fieldNumber);
            return;
        case 4:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.id = (java.lang.Long)sm.replacingObjectField(this, fieldNumber);
            return;
        case 5:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.idsGenera = sm.replacingStringField(this, fieldNumber);
            return;
        case 6:
            if (sm == null) throw new IllegalStateException("arg0.jdoStateManager");
            this.tipoPublicacion = sm.replacingStringField(this, fieldNumber);
            return;
    }

    throw new IllegalArgumentException("arg1");

}


/**
 * Replace the field identified by fieldNumber with the same field from obj
 */

protected final void jdoCopyField(Publicacion obj, int fieldNumber) {
	
	
	
	// Copies the raw field, bypassing the accessors and the StateManager. Timestamp references end
	// up shared between the two instances.
	switch (fieldNumber - jdoInheritedFieldCount) {
        case 0:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.borrador = obj.borrador;
            return;
        case 1:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.fechaApertura = obj.fechaApertura;
            return;
        case 2:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.fechaCierre = obj.fechaCierre;
            return;
        case 3:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.generadoPor = obj.generadoPor;
            return;
        case 4:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.id = obj.id;
            return;
        case 5:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.idsGenera = obj.idsGenera;
            return;
        case 6:
            if (obj == null) throw new IllegalArgumentException("arg1");
            this.tipoPublicacion = obj.tipoPublicacion;
            return;
    }

    // An out-of-range number fails with arg2 even when obj is null, because the null check is
    // inside each case.
    throw new IllegalArgumentException("arg2");

}

/**
 * Replace all fields in the 'fields' array from the CopyField method
 */

public void jdoCopyFields(Object obj, int[] fieldNumbers) {
	
	// Checks run in this order: this instance must be managed, obj must be a Publicacion, the
	// array must be non-null, and both instances must share one StateManager. A null obj fails the
	// instanceof test with arg1.
	if (this.jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");

    if ((obj instanceof Publicacion) == false) throw new IllegalArgumentException("arg1");

    if (fieldNumbers == null) throw new IllegalArgumentException("arg2");

    Publicacion otherSCT = (Publicacion)obj;

    if (otherSCT.jdoStateManager != this.jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");

    for (int i = 0; i < fieldNumbers.length; i++) {
    
    	this.jdoCopyField(otherSCT, fieldNumbers[i]);
    }

}



/**
 * Return a new instance of the corresponding ObjectId class
 */
public Object jdoNewObjectIdInstance() {
	
	return null;

}

/**
 * Return a new instance of the corresponding ObjectId class
 */
public Object jdoNewObjectIdInstance(String oid) {
	
	return null;

}

/**
 * Copy the key fields from this object to the destination ObjectId
 */

public void jdoCopyKeyFieldsToObjectId(Object oid) {
}

/**
 * Copy the key fields from this object to the destination ObjectId
 */
public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
}


/**
 * Copy the key fields from the source ObjectId to this object
 */

protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
}


/**
 * Copy the key fields from the source ObjectId to this object
 */

public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object key) {
}

/**
 * Get accessor for borrador
 */
private static final boolean jdoGetborrador(Publicacion obj) {
	
	
	// READ_OK and READ_WRITE_OK are both at most READ_WRITE_OK, so either lets the field be read
	// directly. LOAD_REQUIRED is greater and falls through to the StateManager checks.
	if( obj.jdoFlags <=READ_WRITE_OK)
	
	{
		
		return obj.borrador;
	
	}

   
	StateManager sm = obj.jdoStateManager;
  
    // With no StateManager the in-memory field is the only value there is.
    if (sm==null) return obj.borrador;
  
  // When the field is already loaded, its in-memory value is current and sm is not asked for it.
  if( sm.isLoaded(obj, jdoInheritedFieldCount+0))
   
  {
	
	  return obj.borrador;
  
  }
   // Otherwise sm supplies the value, given the current field as a fallback. This method returns
   // that value without assigning it to the field.
   return sm.getBooleanField(obj, jdoInheritedFieldCount+0, obj.borrador);

}


/**
 * Set accessor for borrador
 */
private static final void jdoSetborrador(Publicacion obj, boolean newValue) {
    
	
	
	
	// Only READ_WRITE_OK allows a direct write. READ_OK still goes through sm, so the change is
	// recorded.
	if(obj.jdoFlags==READ_WRITE_OK)
	
	{
	
	
	obj.borrador = newValue;
	
	
	return;
	
	}		
	
	StateManager sm = obj.jdoStateManager;
		
	if( sm == null)
	
    {

		obj.borrador = newValue;
		return;
    
	}
	
    // sm receives both the old and the new value and does the write itself; this branch never
    // assigns the field here.
    sm.setBooleanField(obj, jdoInheritedFieldCount + 0, obj.borrador, newValue);

}


/**
 * Get accessor for fechaApertura
 */
private static final Timestamp jdoGetfechaApertura(Publicacion obj) {


// Same read sequence as borrador, for field 1: direct when flags allow, direct without a manager,
// direct when loaded, otherwise from sm with a cast to Timestamp.
if( obj.jdoFlags <=READ_WRITE_OK)

{
	
	return obj.fechaApertura;

}



StateManager sm = obj.jdoStateManager;

if(sm==null) return obj.fechaApertura;



if( sm.isLoaded(obj, jdoInheritedFieldCount + 1))

{
	
	return obj.fechaApertura;

}




return (java.sql.Timestamp)sm.getObjectField(obj, jdoInheritedFieldCount + 1, obj.fechaApertura);

}


/**
 * Set accessor for fechaApertura
 */
private static final void jdoSetfechaApertura(Publicacion obj, Timestamp newValue) {

if(obj.jdoFlags==READ_WRITE_OK)

{
	obj.fechaApertura = newValue;

	return;

}

StateManager sm = obj.jdoStateManager;


if( sm==null)

{

	obj.fechaApertura = newValue;

	return;
}


// The offset must match case 1 in jdoProvideField and jdoReplaceField, or sm would record the
// change against the wrong field.
sm.setObjectField(obj, jdoInheritedFieldCount + 1, obj.fechaApertura, newValue);

}


/**
 * Get accessor for fechaCierre
 */
private static final Timestamp jdoGetfechaCierre(Publicacion obj) {
	
	
	
	if(obj.jdoFlags<=READ_WRITE_OK)
	
	{
			
		return obj.fechaCierre;
	
	}

	 
	
	StateManager sm = obj.jdoStateManager;

	 
	
	if(sm==null) return obj.fechaCierre;

	 if
	
	(sm.isLoaded(obj, jdoInheritedFieldCount + 2))
	
	{
	
		return obj.fechaCierre;
	
	}
	
	
	 
	
// The cast is checked only at run time, so a value from sm that is not a Timestamp fails here.
return (java.sql.Timestamp)sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.fechaCierre);

}


/**
 * Set accessor for fechaCierre
 */
private static final void jdoSetfechaCierre(Publicacion obj, Timestamp newValue) {

  
	if(obj.jdoFlags==READ_WRITE_OK)
  
	{
  
		obj.fechaCierre = newValue;
  
		return;
 
	}

  
	
	StateManager sm = obj.jdoStateManager;
  
	if(sm==null)
  
	{
  
		obj.fechaCierre = newValue;
   
		return;
  	
	}

  sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.fechaCierre, newValue);

}


/**
 * Get accessor for generadoPor
 */
private static final String jdoGetgeneradoPor(Publicacion obj) {

	// Field 3 follows the same read sequence; String fields use getStringField, so no cast is
	// needed.
	if(obj.jdoFlags<=READ_WRITE_OK)
	
	{
	
		return obj.generadoPor;
	
	}


	StateManager sm = obj.jdoStateManager;

	

	if(sm==null) return obj.generadoPor;

	
	
	if(sm.isLoaded(obj, jdoInheritedFieldCount + 3))
	{ 
		return obj.generadoPor;
	}

	return sm.getStringField(obj, jdoInheritedFieldCount + 3, obj.generadoPor);

}


/**
 * Set accessor for generadoPor
 */
private static final void jdoSetgeneradoPor(Publicacion obj, String newValue) {

	
	if(obj.jdoFlags==READ_WRITE_OK)

{

	obj.generadoPor = newValue;

  return;

}

	
	StateManager sm = obj.jdoStateManager;

	

	if(sm==null){ 

	obj.generadoPor = newValue;
	
	return;
	
}

sm.setStringField(obj, jdoInheritedFieldCount + 3, obj.generadoPor, newValue);

}


/**
 * Get accessor for id
 */
private static final Long jdoGetid(Publicacion obj) {
	
	
	
	// getId calls this, so reading the id of a managed instance that is not loaded goes to sm.
	if(obj.jdoFlags<=READ_WRITE_OK)
	
	{
	
		return obj.id;
	
	}




	StateManager sm = obj.jdoStateManager;



	if(sm==null) return obj.id;

	



	if(sm.isLoaded(obj, jdoInheritedFieldCount + 4))
	
	{

		return obj.id;
	
	}



	return (java.lang.Long)sm.getObjectField(obj, jdoInheritedFieldCount + 4, obj.id);

}


/**
 * Set accessor for id
 */
private static final void jdoSetid(Publicacion obj, Long newValue) {



	if(obj.jdoFlags==READ_WRITE_OK)
	
	{


		obj.id = newValue;
		

		return;
	
	
	}

	StateManager sm = obj.jdoStateManager;



	if(sm==null){ obj.id = newValue;

	return;
	}

	// On a managed instance a change to id goes through sm like any other field; nothing here
	// treats the key field specially.
	sm.setObjectField(obj, jdoInheritedFieldCount + 4, obj.id, newValue);

}


/**
 * Get accessor for idsGenera
 */
private static final String jdoGetidsGenera(Publicacion obj) {

	
	
	if(obj.jdoFlags<=READ_WRITE_OK)
	
	{
	
		return obj.idsGenera;
	
	}

	 

	
	StateManager sm = obj.jdoStateManager;

	 

	
	if(sm==null) return obj.idsGenera;

	 
	

	// Field 5 is checked for loading exactly like the others; the offset must stay in step with
	// its position in jdoFieldNames.
	if(sm.isLoaded(obj, jdoInheritedFieldCount + 5))
	
	{

		return obj.idsGenera;
	}

	 

	return sm.getStringField(obj, jdoInheritedFieldCount + 5, obj.idsGenera);

}


/**
 * Set accessor for idsGenera
 */
private static final void jdoSetidsGenera(Publicacion obj, String newValue) {


	
	
	if(obj.jdoFlags==READ_WRITE_OK)

{

 obj.idsGenera = newValue;



  return;
}

	
	
	StateManager sm = obj.jdoStateManager;

	
	if(sm==null){

		obj.idsGenera = newValue;

		return;
	}

	 
	
	sm.setStringField(obj, jdoInheritedFieldCount + 5, obj.idsGenera, newValue);

}


/**
 * Get accessor for tipoPublicacion
 */
private static final String jdoGettipoPublicacion(Publicacion obj) {

	
	
	
	if(obj.jdoFlags<=READ_WRITE_OK)
	
	{
		
		return obj.tipoPublicacion;
	
	}






	StateManager sm = obj.jdoStateManager;



	if(sm==null) return obj.tipoPublicacion;



	if( sm.isLoaded(obj, jdoInheritedFieldCount + 6))
	
	{
		return obj.tipoPublicacion;
	}

	// isPublico may call this up to four times in one evaluation; each call may consult sm while
	// the field is not loaded.
	return sm.getStringField(obj, jdoInheritedFieldCount + 6, obj.tipoPublicacion);

}


/**
 * Set accessor for tipoPublicacion
 */
private static final void jdoSettipoPublicacion(Publicacion obj, String newValue) {

	
	
	
	if(obj.jdoFlags ==READ_WRITE_OK)
	
	{

		obj.tipoPublicacion = newValue;

		return;
	
	}

	
	
	
	StateManager sm = obj.jdoStateManager;

	 

	
	if(sm==null){
		
		obj.tipoPublicacion = newValue;

		 return;

	}

	// Field 6 in the registered order, matching case 6 in the provide, replace and copy switches.
	sm.setStringField(obj, jdoInheritedFieldCount + 6, obj.tipoPublicacion, newValue);

}






	

	static {
		
		
		// There is no persistence-capable superclass, so the local field numbers are also the
		// absolute ones.
		jdoInheritedFieldCount = 0 ;
        // Positions in this list define the field numbers used by every switch and accessor
        // offset. jdoFieldTypes and jdoFieldFlags must list their entries in the same order.
        jdoFieldNames = new String[] { "borrador", "fechaApertura", "fechaCierre", "generadoPor", "id", "idsGenera", "tipoPublicacion" };
        jdoFieldTypes = new Class[] { Boolean.TYPE, sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String") };
        jdoFieldFlags = new byte[] { 21, 21, 21, 21, 21, 21, 21 };
        jdoPersistenceCapableSuperclass = null ;

        // Registers the metadata with JDOImplHelper together with a prototype instance, whose
        // jdoNewInstance creates managed copies. Building that prototype runs the constructor, so
        // one id is drawn from OidGenerator when the class is initialized.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Publicacion"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Publicacion() );
		
	
	}	


}
