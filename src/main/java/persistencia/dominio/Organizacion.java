/*
 * Organizacion is a persistable AulaCompuesta that adds a single reference to a PlantillaPermiso,
 * and each new instance takes its id from OidGenerator. The public getter and setter go through
 * private static accessors. When no JDO StateManager is attached, those accessors touch the field
 * directly; otherwise they hand the read or write to the manager so it can load and track the
 * value. Field numbers are absolute: the superclass's managed fields come first, and the one field
 * here is number jdoInheritedFieldCount+0. The provide, replace and copy methods subtract that
 * offset and pass any other number up to AulaCompuesta.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;

import persistencia.OidGenerator;

public class Organizacion extends AulaCompuesta
implements javax.jdo.spi.PersistenceCapable, ClaseDominio {
 private PlantillaPermiso plantillaPermisosAulas;
 public Organizacion() {
         // No StateManager is attached inside the constructor, so this just stores null in the
         // field. Every construction, including the prototype built in the static block and those
         // built by jdoNewInstance, draws a new id.
         jdoSetplantillaPermisosAulas(this, null);
         super.setId(OidGenerator.getNewId());
 }
 public PlantillaPermiso getPlantillaPermisosAulas() {
  return jdoGetplantillaPermisosAulas(this);
 }
 public void setPlantillaPermisosAulas(PlantillaPermiso plantillaPermisosAulas) {
  jdoSetplantillaPermisosAulas(this, plantillaPermisosAulas);
 }
 /**
  * Offset of this class's fields in the absolute numbering; the subtraction in each switch below
  * depends on it.
  */
 private static final int jdoInheritedFieldCount
  = AulaCompuesta.jdoGetManagedFieldCount();
 private static final String[] jdoFieldNames = { "plantillaPermisosAulas" };
 private static final Class[] jdoFieldTypes = { Aula.sunjdo$classForName$("persistencia.dominio.PlantillaPermiso") };
 private static final byte[] jdoFieldFlags = {26 };
 private static final Class jdoPersistenceCapableSuperclass = Aula.sunjdo$classForName$("persistencia.dominio.AulaCompuesta");
 // Registers the class metadata with the JDO implementation.
 static {
  // The prototype passed here is created with new Organizacion(), so loading the class consumes
  // one id from OidGenerator.
  JDOImplHelper.registerClass(Aula.sunjdo$classForName$("persistencia.dominio.Organizacion"), jdoFieldNames,
   jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Organizacion());
 }
 protected static int jdoGetManagedFieldCount() {
  // Subclasses use this total as their own inherited offset: the inherited count plus the one
  // field here.
  return Organizacion.jdoInheritedFieldCount + Organizacion.jdoFieldNames.length;
 }
 public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager) {
  Organizacion jdoResult = new Organizacion();
  // LOAD_REQUIRED makes field reads go to the new StateManager rather than trusting the blank
  // defaults.
  jdoResult.jdoFlags = javax.jdo.spi.PersistenceCapable.LOAD_REQUIRED;
  jdoResult.jdoStateManager = jdoStateManager;
  return jdoResult;
 }
 public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object jdoOfId) {
  Organizacion jdoResult = new Organizacion();
  jdoResult.jdoCopyKeyFieldsFromObjectId(jdoOfId);
  jdoResult.jdoFlags = javax.jdo.spi.PersistenceCapable.LOAD_REQUIRED;
  jdoResult.jdoStateManager = jdoStateManager;
  return jdoResult;
 }
 public void jdoProvideField(int jdoFieldNumber) {
  javax.jdo.spi.StateManager jdoSM = jdoStateManager;
  // A result of 0 means plantillaPermisosAulas; any other number belongs to an ancestor and is
  // delegated.
  switch (jdoFieldNumber-jdoInheritedFieldCount) {
  case 0: 
  if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
  jdoSM.providedObjectField(this,jdoFieldNumber, this.plantillaPermisosAulas);
  return;
  default: super.jdoProvideField(jdoFieldNumber); return;
  }
 }
 public void jdoReplaceField(int jdoFieldNumber) {
  javax.jdo.spi.StateManager jdoSM = jdoStateManager;
  switch (jdoFieldNumber-jdoInheritedFieldCount) {
  case 0: 
  if (jdoSM == null) throw new IllegalStateException("arg0.jdoStateManager");
  this.plantillaPermisosAulas = (PlantillaPermiso)jdoSM.replacingObjectField(this, jdoFieldNumber);
  return;
  default: super.jdoReplaceField(jdoFieldNumber); return;
  }
 }
 protected final void jdoCopyField(Organizacion jdoSourceInstance, int jdoFieldNumber) {
  switch (jdoFieldNumber-jdoInheritedFieldCount) {
  case 0: 
  // Copies the reference itself, so both instances then point to the same PlantillaPermiso.
  if (jdoSourceInstance == null) throw new IllegalArgumentException("arg1");
  this.plantillaPermisosAulas = jdoSourceInstance.plantillaPermisosAulas;
  return;
  default: super.jdoCopyField(jdoSourceInstance, jdoFieldNumber); return;
  }
 }
 public void jdoCopyFields(Object jdoSourceInstance, int jdoFieldNumbers[]) {
  if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager");
  if (!(jdoSourceInstance instanceof Organizacion)) throw new IllegalArgumentException("arg1");
  if (jdoFieldNumbers == null) throw new IllegalArgumentException("arg2");
  Organizacion jdoSource = (Organizacion)jdoSourceInstance;
  // Fields may only be copied between instances managed by the same StateManager; a mismatch is
  // rejected before any field is touched.
  if (jdoSource.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager");
  for (int i=0; i<jdoFieldNumbers.length; i++) jdoCopyField(jdoSource, jdoFieldNumbers[i]);
 }

 private static final PlantillaPermiso jdoGetplantillaPermisosAulas(Organizacion objPC)  {
  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
  if (jdoSM == null) return objPC.plantillaPermisosAulas;
  // Once the manager reports the field as loaded, the local value is current and no call to the
  // manager is needed.
  if (jdoSM.isLoaded(objPC, jdoInheritedFieldCount+0)) return objPC.plantillaPermisosAulas;
  return (PlantillaPermiso)jdoSM.getObjectField(objPC, jdoInheritedFieldCount+0, objPC.plantillaPermisosAulas);
 }
 private static final void jdoSetplantillaPermisosAulas(Organizacion objPC, PlantillaPermiso val) {
  javax.jdo.spi.StateManager jdoSM = objPC.jdoStateManager;
  if (jdoSM == null) {objPC.plantillaPermisosAulas = val; return;}
  // The manager receives both the old and the new value, so it can record the change; the field
  // itself is written by the manager.
  jdoSM.setObjectField(objPC, jdoInheritedFieldCount+0, objPC.plantillaPermisosAulas, val);
 }
}
