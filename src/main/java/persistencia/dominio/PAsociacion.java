/*
 * PAsociacion is a persistable PreguntaEx that holds a description stored as bytes, two sets of
 * Frase objects (the A side and the B side of each pair), and a count of options. agregarPareja
 * adds one Frase to each side and raises the count. eliminarPareja removes the phrases with a
 * given orden from both sides, closes the gap in numbering, lowers the count and replaces both
 * sets. Every read and write goes through private static accessors that use the field directly
 * when no StateManager is attached and otherwise delegate to it. The four managed fields are
 * numbered after the inherited ones, in the order of jdoFieldNames.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;

public class PAsociacion extends PreguntaEx
implements javax.jdo.spi.PersistenceCapable {

	/**
	 * Kept as raw bytes; getDescripcion and setDescripcion convert with the platform default
	 * charset.
	 */
	private byte[] descripcion;
	private Set parejaA;
	private Set parejaB;
	/**
	 * Changed only by the setter, agregarPareja and eliminarPareja, and never recomputed from the
	 * set sizes, so it can differ from them.
	 */
	private int cantOpciones;
	
	public PAsociacion() {
		
		// Starting with empty sets lets agregarPareja and eliminarPareja iterate and add without
		// null checks.
		jdoSetparejaA(this, new HashSet());
		jdoSetparejaB(this, new HashSet());
	}
	
		
	public String getDescripcion() {
		// A null byte array, as on a new instance, is reported as an empty string rather than
		// null.
		if (jdoGetdescripcion(this) == null) 
			return "";
		return new String(jdoGetdescripcion(this));
	}

	public void setDescripcion(String descripcion) {
		// A null argument fails with a NullPointerException at getBytes before anything is stored.
		jdoSetdescripcion(this, descripcion.getBytes());
	}

	public Set getParejaA() {
		return jdoGetparejaA(this);
	}

	public void setParejaA(Set parejaA) {
		jdoSetparejaA(this, parejaA);
	}

	public Set getParejaB() {
		return jdoGetparejaB(this);
	}

	public void setParejaB(Set parejaB) {
		jdoSetparejaB(this, parejaB);
	}
	
	public int getCantOpciones(){
		return jdoGetcantOpciones(this);
	}
	
	public void setCantOpciones(int cantOpciones){
		jdoSetcantOpciones(this, cantOpciones);
	}

	/**
	 * Neither Frase gets an orden assigned here. If a is already in parejaA, the HashSet stays the
	 * same but cantOpciones still rises by one.
	 */
	public void agregarPareja(Frase a, Frase b){
		
		jdoGetparejaA(this).add( a );
		jdoGetparejaB(this).add( b );
		
		jdoSetcantOpciones(this, jdoGetcantOpciones(this) + 1);
	}
	
	/**
	 * Example: phrases with orden 1, 2 and 3 and orden = 2. The phrase numbered 2 is left out of
	 * the new set, 3 is renumbered to 2, and cantOpciones goes from 3 to 2. The count drops by one
	 * even when no phrase has that orden.
	 */
	public void eliminarPareja(int orden){
		
		// The survivors are collected into a new set instead of being removed while iterating the
		// stored one.
		Set parejaAAux = new HashSet();
		
		Iterator iteradorA = jdoGetparejaA(this).iterator();
		while ( iteradorA.hasNext() ){
			
			Frase frase = (Frase) iteradorA.next();
			if ( frase.getOrden() != orden )
				parejaAAux.add( frase );
		}
		
		Iterator iteradorAAux = parejaAAux.iterator();
		while ( iteradorAAux.hasNext() ){
			
			Frase frase = (Frase) iteradorAAux.next();
			// Renumbering runs after filtering, so the removed phrase keeps its orden. The Frase
			// objects are changed in place, and they are the same objects that were in the
			// previous set.
			if ( frase.getOrden() > orden )
				frase.setOrden( frase.getOrden() -1 );
			
		}
		
		Set parejaBAux = new HashSet();
		
		Iterator iteradorB = jdoGetparejaB(this).iterator();
		while ( iteradorB.hasNext() ){
			
			Frase frase = (Frase) iteradorB.next();
			if ( frase.getOrden() != orden )
				parejaBAux.add( frase );
		}
		
		Iterator iteradorBAux = parejaBAux.iterator();
		while ( iteradorBAux.hasNext() ){
			
			Frase frase = (Frase) iteradorBAux.next();
			if ( frase.getOrden() > orden )
				frase.setOrden( frase.getOrden() -1 );
			
		}
		
		// The count is decremented before the sets are swapped; each write goes through the
		// accessor so a StateManager sees it.
		jdoSetcantOpciones(this, jdoGetcantOpciones(this) - 1);
		
		// The new sets replace the old ones through the setters, so a managed instance reports
		// these fields as changed rather than having the stored sets modified in place.
		jdoSetparejaB(this, parejaBAux);
		jdoSetparejaA(this, parejaAAux);
	}
	
	private static final int jdoInheritedFieldCount
	  = PreguntaEx.jdoGetManagedFieldCount();
	/**
	 * The position in this array is the case number used in the switches below: 0 cantOpciones, 1
	 * descripcion, 2 parejaA, 3 parejaB.
	 */
	private static final String[] jdoFieldNames = { "cantOpciones", "descripcion", "parejaA", "parejaB" };
	private static final Class[] jdoFieldTypes = { Integer.TYPE, Aula.sunjdo$classForName$("[B"), Aula.sunjdo$classForName$("java.util.Set"), Aula.sunjdo$classForName$("java.util.Set") };
	private static final byte[] jdoFieldFlags = {21, 26, 26, 26 };
	private static final Class jdoPersistenceCapableSuperclass = PreguntaEx.sunjdo$classForName$("persistencia.dominio.PreguntaEx");
	// Registers the class metadata with the JDO implementation.
	static {
		JDOImplHelper.registerClass(PreguntaEx.sunjdo$classForName$("persistencia.dominio.PAsociacion"), jdoFieldNames,
			jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PAsociacion());
	}
	protected static int jdoGetManagedFieldCount() {
		return PAsociacion.jdoInheritedFieldCount + PAsociacion.jdoFieldNames.length;
	}
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager) {
		PAsociacion jdoResult = new PAsociacion();
		jdoResult.jdoFlags = javax.jdo.spi.PersistenceCapable.LOAD_REQUIRED;
		jdoResult.jdoStateManager = jdoStateManager;
		return jdoResult;
	}
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object jdoOfId) {
		PAsociacion jdoResult = new PAsociacion();
		jdoResult.jdoCopyKeyFieldsFromObjectId(jdoOfId);
		jdoResult.jdoFlags = javax.jdo.spi.PersistenceCapable.LOAD_REQUIRED;
		jdoResult.jdoStateManager = jdoStateManager;
		return jdoResult;
	}
	public void jdoProvideField(int jdoFieldNumber) {
		javax.jdo.spi.StateManager jdoSM = jdoStateManager;
		// Field numbers at or beyond the four local ones, or below the offset, reach the default
		// branch and are handled by PreguntaEx.
		switch (jdoFieldNumber-jdoInheritedFieldCount) {
		case 0: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			jdoSM.providedIntField(this,jdoFieldNumber, this.cantOpciones);
		return;
		case 1: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			jdoSM.providedObjectField(this,jdoFieldNumber, this.descripcion);
		return;
		case 2: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			jdoSM.providedObjectField(this,jdoFieldNumber, this.parejaA);
		return;
		case 3: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			jdoSM.providedObjectField(this,jdoFieldNumber, this.parejaB);
		return;
		default: super.jdoProvideField(jdoFieldNumber);
	return;
	  }
	}
	public void jdoReplaceField(int jdoFieldNumber) {
		javax.jdo.spi.StateManager jdoSM = jdoStateManager;
		switch (jdoFieldNumber-jdoInheritedFieldCount) {
		case 0: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			// The int field uses the manager's int-specific call; the three object fields are cast
			// from replacingObjectField.
			this.cantOpciones = jdoSM.replacingIntField(this, jdoFieldNumber);
		return;
		case 1: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			this.descripcion = (byte[])jdoSM.replacingObjectField(this, jdoFieldNumber);
		return;
		case 2: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			this.parejaA = (Set)jdoSM.replacingObjectField(this, jdoFieldNumber);
		return;
		case 3: 
			if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
			this.parejaB = (Set)jdoSM.replacingObjectField(this, jdoFieldNumber);
		return;
		default: super.jdoReplaceField(jdoFieldNumber);
	return;
	  }
	}
	protected final void jdoCopyField(PAsociacion jdoSourceInstance, int jdoFieldNumber) {
		switch (jdoFieldNumber-jdoInheritedFieldCount) {
		case 0: 
			if (jdoSourceInstance == null) throw new IllegalArgumentException("arg1");
			this.cantOpciones = jdoSourceInstance.cantOpciones;
		return;
		case 1: 
			if (jdoSourceInstance == null) throw new IllegalArgumentException("arg1"); 
			// Assigns the same array and set references, so after copying, the source and this
			// instance share them.
			this.descripcion = jdoSourceInstance.descripcion;
		return;
		case 2: 
			if (jdoSourceInstance == null) throw new IllegalArgumentException("arg1");
			this.parejaA = jdoSourceInstance.parejaA;
		return;
		case 3: 
			if (jdoSourceInstance == null) throw new IllegalArgumentException("arg1");
			this.parejaB = jdoSourceInstance.parejaB;
		return;
		default: super.jdoCopyField(jdoSourceInstance, jdoFieldNumber);
	return;
	  }
	}
	public void jdoCopyFields(Object jdoSourceInstance, int jdoFieldNumbers[]) {
		if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
		if (!(jdoSourceInstance instanceof PAsociacion)) throw new IllegalArgumentException("arg1");
		if (jdoFieldNumbers == null) throw new IllegalArgumentException("arg2");
		PAsociacion jdoSource = (PAsociacion)jdoSourceInstance;
		// Both instances must belong to the same StateManager before any listed field is copied.
		if (jdoSource.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i=0; i<jdoFieldNumbers.length; i++)
		jdoCopyField(jdoSource, jdoFieldNumbers[i]);
		}
		private static final int jdoGetcantOpciones(PAsociacion objPC) {
		  // When the flags allow reading without mediation, the stored int is returned at once,
		  // before the StateManager is even checked.
		  if (objPC.jdoFlags <= javax.jdo.spi.PersistenceCapable.READ_WRITE_OK) {
			return objPC.cantOpciones;
			}
			  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
			  if (jdoSM == null) return objPC.cantOpciones;
			  if (jdoSM.isLoaded(objPC, jdoInheritedFieldCount+0)) return objPC.cantOpciones;
			  return jdoSM.getIntField(objPC, jdoInheritedFieldCount+0, objPC.cantOpciones);
			 }
			 private static final void jdoSetcantOpciones(PAsociacion objPC, int val) {
			  // The direct write shortcut applies only when the flags equal READ_WRITE_OK exactly;
			  // any other flag value goes through the StateManager if one is attached.
			  if (objPC.jdoFlags == javax.jdo.spi.PersistenceCapable.READ_WRITE_OK) {
				objPC.cantOpciones = val;
				return;
				}
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) {objPC.cantOpciones = val; return;}
				  jdoSM.setIntField(objPC, jdoInheritedFieldCount+0, objPC.cantOpciones, val);
				 }
				 private static final byte[] jdoGetdescripcion(PAsociacion objPC)  {
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) return objPC.descripcion;
				  // If the field is not loaded, getObjectField lets the manager supply the value,
				  // which may differ from the local one.
				  if (jdoSM.isLoaded(objPC, jdoInheritedFieldCount+1)) return objPC.descripcion;
				  return (byte[])jdoSM.getObjectField(objPC, jdoInheritedFieldCount+1, objPC.descripcion);
				 }
				 private static final void jdoSetdescripcion(PAsociacion objPC, byte[] val) {
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) {objPC.descripcion = val; return;}
				  // Passing the old array along with the new one lets the manager record the
				  // change to descripcion.
				  jdoSM.setObjectField(objPC, jdoInheritedFieldCount+1, objPC.descripcion, val);
				 }
				 private static final Set jdoGetparejaA(PAsociacion objPC)  {
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) return objPC.parejaA;
				  if (jdoSM.isLoaded(objPC, jdoInheritedFieldCount+2)) return objPC.parejaA;
				  // The set returned here is what agregarPareja adds to directly, so with a
				  // manager attached those additions act on the set the manager supplies.
				  return (Set)jdoSM.getObjectField(objPC, jdoInheritedFieldCount+2, objPC.parejaA);
				 }
				 private static final void jdoSetparejaA(PAsociacion objPC, Set val) {
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) {objPC.parejaA = val; return;}
				  jdoSM.setObjectField(objPC, jdoInheritedFieldCount+2, objPC.parejaA, val);
				 }
				 private static final Set jdoGetparejaB(PAsociacion objPC)  {
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) return objPC.parejaB;
				  if (jdoSM.isLoaded(objPC, jdoInheritedFieldCount+3)) return objPC.parejaB;
				  return (Set)jdoSM.getObjectField(objPC, jdoInheritedFieldCount+3, objPC.parejaB);
				 }
				 private static final void jdoSetparejaB(PAsociacion objPC, Set val) {
				  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
				  if (jdoSM == null) {objPC.parejaB = val; return;}
				  // As with parejaA, the manager receives the old and new set and is responsible
				  // for storing the new one.
				  jdoSM.setObjectField(objPC, jdoInheritedFieldCount+3, objPC.parejaB, val);
				 }
}
