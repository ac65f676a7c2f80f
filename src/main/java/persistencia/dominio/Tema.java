/*
 * Tema is a persistable domain record holding a name, a Long id, a raw Set of related items and a
 * reference to a ListadoTemas, exposed through the JDO PersistenceCapable contract. Each public
 * getter and setter goes through a private static accessor. That accessor reads or writes the
 * field directly when no StateManager is attached, and otherwise lets the manager load the value
 * or record the change. The manager moves data in and out through jdoProvideField and
 * jdoReplaceField using field numbers 0 to 3, which follow the order of jdoFieldNames. Class
 * initialization registers that metadata, with a prototype instance, in JDOImplHelper.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Tema implements ClaseDominio, PersistenceCapable {

	private String nombre;
	private Long id;
	/**
	 * Raw, untyped Set; the constructor starts it as an empty HashSet, so it is non-null unless a
	 * setter or the state manager puts null in.
	 */
	private Set temasTratados;
	private ListadoTemas listadoTemas;

	/**
	 * Hands out the set reference itself, or whatever the state manager supplies, so a caller's
	 * add or remove changes this entity's set directly.
	 */
	public Set getTemasTratados() {
		return jdoGettemasTratados(this);
	}
	public void setTemasTratados(Set temasTratados) {
		jdoSettemasTratados(this, temasTratados);
	}
	public ListadoTemas getListadoTemas() {
		return jdoGetlistadoTemas(this);
	}
	public void setListadoTemas(ListadoTemas listadoTemas) {
		jdoSetlistadoTemas(this, listadoTemas);
	}
	/**
	 * Both writes happen before any state manager is attached, so they land in the fields
	 * directly. Every instantiation, including the prototype built during class initialization and
	 * each jdoNewInstance call, draws an id from OidGenerator.
	 */
	public Tema(){
		jdoSettemasTratados(this, new HashSet());
		jdoSetid(this, OidGenerator.getNewId());
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	/**
	 * Overwrites the id assigned by the constructor; with a state manager attached and flags not
	 * READ_WRITE_OK, the change is routed to the manager.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}


	// JDO enhancement: state manager and flags mediating access to the persistent fields
	protected transient StateManager jdoStateManager;

	/**
	 * Holds the JDO flag constants; READ_WRITE_OK lets both accessors of id and nombre touch the
	 * fields directly, and LOAD_REQUIRED forces them through the state manager.
	 */
	protected transient byte jdoFlags;

	/**
	 * Zero because the superclass field is null, so local field numbers equal absolute ones.
	 */
	private static final int jdoInheritedFieldCount;

	static {
		jdoInheritedFieldCount = 0;
	}
	/**
	 * Index in this array is the field number used by every switch and accessor; jdoFieldTypes,
	 * jdoFieldFlags and the cases must keep the same order when fields are added.
	 */
	private static final String[] jdoFieldNames = {
	    "id", "listadoTemas", "nombre", "temasTratados"
	};

	private static final Class[] jdoFieldTypes = {
	    sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.ListadoTemas"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.util.Set")
	};

	private static final byte[] jdoFieldFlags = {
	    21, 26, 21, 26
	};

	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Class.forName on this class runs this block, registering metadata plus a prototype Tema
		// on which JDOImplHelper can call jdoNewInstance.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Tema"),
		    jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
		    jdoPersistenceCapableSuperclass, new Tema());
	}

	/**
	 * Lets the manager change jdoFlags, e.g. to READ_WRITE_OK, after which jdoGetid and
	 * jdoSetnombre skip the manager.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) jdoFlags = jdoStateManager. replacingFlags(this);
	}

	/**
	 * Each jdoIs* check answers false when no manager is attached, so a plain new Tema reads as
	 * not persistent, not new and not dirty.
	 */
	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) return jdoStateManager. isPersistent(this); else return false; 
		}

		public final boolean jdoIsTransactional() {
			if (jdoStateManager != null) return jdoStateManager. isTransactional(this); else return false; 
			}

			public final boolean jdoIsNew() {
				if (jdoStateManager != null) return jdoStateManager. isNew(this); else return false; 
				}

				public final boolean jdoIsDeleted() {
					if (jdoStateManager != null) return jdoStateManager. isDeleted(this); else return false; 
					}

					public final boolean jdoIsDirty() {
						if (jdoStateManager != null) return jdoStateManager. isDirty(this); else return false; 
						}

						/**
						 * Silently does nothing for a detached instance; only a managed one
						 * records the field as changed.
						 */
						public final void jdoMakeDirty(String fieldName) {
							if (jdoStateManager != null) jdoStateManager. makeDirty(this, fieldName);
							}

							protected final void jdoPreSerialize() {
								if (jdoStateManager != null) jdoStateManager. preSerialize(this);
								}

								public final PersistenceManager jdoGetPersistenceManager() {
									if (jdoStateManager != null) return jdoStateManager. getPersistenceManager(this); else return null; 
									}

									public final Object jdoGetObjectId() {
										if (jdoStateManager != null) return jdoStateManager. getObjectId(this); else return null; 
										}

										public final Object jdoGetTransactionalObjectId() {
											if (jdoStateManager != null) return jdoStateManager. getTransactionalObjectId(this); else return null; 
											}

											/**
											 * An attached manager decides its own successor and
											 * may refuse; only a first attachment is checked for
											 * authorization, and it sets LOAD_REQUIRED so the next
											 * read is mediated.
											 */
											public final synchronized void jdoReplaceStateManager(StateManager stateManager) {
												StateManager current;
												current = jdoStateManager;
												if (current != null) {
													jdoStateManager = current.replacingStateManager(this, stateManager);
												}else{
													JDOImplHelper.checkAuthorizedStateManager(stateManager);
													jdoStateManager = stateManager;
													jdoFlags = LOAD_REQUIRED;
												}
											}

											/**
											 * Null arrays are rejected up front; each number is
											 * then checked by jdoProvideField, which throws on an
											 * unknown number or a missing manager.
											 */
											public final void jdoProvideFields(int[] fieldNumbers) {
												if (fieldNumbers == null) throw new IllegalArgumentException("arg1"); 
												for (int i = 0; i < fieldNumbers.length; ++i) {
													jdoProvideField(fieldNumbers[i]);
												}
											}

											public final void jdoReplaceFields(int[] fieldNumbers) {
												if (fieldNumbers == null) throw new IllegalArgumentException("arg1"); 
												for (int i = 0; i < fieldNumbers.length; ++i) {
													jdoReplaceField(fieldNumbers[i]);
												}
											}

											/**
											 * Turns the checked ClassNotFoundException into an
											 * Error so it can be called from static initializers
											 * and field initializers.
											 */
											protected static final Class sunjdo$classForName$(String className) {
												try {
													return Class.forName(className);
												}catch (ClassNotFoundException e) {
													throw new NoClassDefFoundError(e.getMessage());
												}
											}

											/**
											 * 4 matches the four entries in jdoFieldNames; plus
											 * zero inherited fields gives 4.
											 */
											protected static int jdoGetManagedFieldCount() {
												return 4 + jdoInheritedFieldCount;
											}

											/**
											 * The new Tema already has a fresh id and empty set;
											 * setting LOAD_REQUIRED makes later reads of id and
											 * nombre ask the manager, which can replace those
											 * values.
											 */
											public PersistenceCapable jdoNewInstance(StateManager stateManager) {
												Tema instance = new Tema();
												instance.jdoFlags = LOAD_REQUIRED;
												instance.jdoStateManager = stateManager;
												return instance;
											}

											/**
											 * The oid is passed on, but
											 * jdoCopyKeyFieldsFromObjectId reads nothing from it,
											 * so the id stays the one from the constructor until
											 * replaced.
											 */
											public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
												Tema instance = new Tema();
												instance.jdoCopyKeyFieldsFromObjectId(oid);
												instance.jdoFlags = LOAD_REQUIRED;
												instance.jdoStateManager = stateManager;
												return instance;
											}

											/**
											 * Pushes the current field value to the manager.
											 * Example: number 2 minus 0 inherited fields hits case
											 * 2, so nombre goes through providedStringField;
											 * numbers outside 0 to 3 throw
											 * IllegalArgumentException.
											 */
											public void jdoProvideField(int fieldNumber) {
												switch (fieldNumber - jdoInheritedFieldCount) {
												case 0:
													if (jdoStateManager != null) {
														jdoStateManager.providedObjectField(this, fieldNumber, id);
													}else{
														throw new IllegalStateException("arg0.jdoStateManager"); 
													}
													break;
												case 1:
													if (jdoStateManager != null) {
														jdoStateManager.providedObjectField(this, fieldNumber, listadoTemas);
													}else{
														throw new IllegalStateException("arg0.jdoStateManager"); 
													}
													break;
												case 2:
													if (jdoStateManager != null) {
														jdoStateManager.providedStringField(this, fieldNumber, nombre);
													}else{
														throw new IllegalStateException("arg0.jdoStateManager"); 
													}
													break;
												case 3:
													if (jdoStateManager != null) {
														jdoStateManager.providedObjectField(this, fieldNumber, temasTratados);
													}else{
														throw new IllegalStateException("arg0.jdoStateManager"); 
													}
													break;
												default:
													throw new IllegalArgumentException("arg1");
												}
												}

												/**
												 * Mirror of jdoProvideField: the manager supplies
												 * the value and the cast must match jdoFieldTypes
												 * for that number, or a ClassCastException follows.
												 */
												public void jdoReplaceField(int fieldNumber) {
													switch (fieldNumber - jdoInheritedFieldCount) {
													case 0:
														if (jdoStateManager != null) {
															id = (Long) jdoStateManager.replacingObjectField(this, fieldNumber);
														}else{
															throw new IllegalStateException("arg0.jdoStateManager"); 
														}
														break;
													case 1:
														if (jdoStateManager != null) {
															listadoTemas = (ListadoTemas) jdoStateManager.replacingObjectField(this, fieldNumber);
														}else{
															throw new IllegalStateException("arg0.jdoStateManager"); 
														}
														break;
													case 2:
														if (jdoStateManager != null) {
															nombre = jdoStateManager.replacingStringField(this, fieldNumber);
														}else{
															throw new IllegalStateException("arg0.jdoStateManager"); 
														}
														break;
													case 3:
														if (jdoStateManager != null) {
															temasTratados = (Set) jdoStateManager.replacingObjectField(this, fieldNumber);
														}else{
															throw new IllegalStateException("arg0.jdoStateManager"); 
														}
														break;
													default:
														throw new IllegalArgumentException("arg1");
													}
													}

													/**
													 * Copies references, not contents, so after copying
													 * field 3 both instances share the same Set object.
													 */
													protected final void jdoCopyField(Tema other, int fieldNumber) {
														switch (fieldNumber - jdoInheritedFieldCount) {
														case 0:
															if (other != null) {
																id = other.id;
															}else{
																throw new IllegalArgumentException("arg1");
															}
															break;
														case 1:
															if (other != null) {
																listadoTemas = other.listadoTemas;
															}else{
																throw new IllegalArgumentException("arg1");
															}
															break;
														case 2:
															if (other != null) {
																nombre = other.nombre;
															}else{
																throw new IllegalArgumentException("arg1");
															}
															break;
														case 3:
															if (other != null) {
																temasTratados = other.temasTratados;
															}else{
																throw new IllegalArgumentException("arg1");
															}
															break;
														default:
															throw new IllegalArgumentException("arg2");
														}
														}

														/**
														 * Both objects must be Tema and share the same state
														 * manager; all checks run before any field is
														 * copied, so a failure leaves this instance
														 * unchanged.
														 */
														public void jdoCopyFields(Object source, int fieldNumbers[]) {
															if (jdoStateManager == null) throw new IllegalStateException("arg0.jdoStateManager"); 
															if (!(source instanceof Tema)) throw new IllegalArgumentException("arg1"); 
															if (fieldNumbers == null) throw new IllegalArgumentException("arg2"); 
															Tema obj = (Tema) source;
															if (obj.jdoStateManager != jdoStateManager) throw new IllegalArgumentException("arg1.jdoStateManager"); 
															for (int i = 0; i < fieldNumbers.length; ++i) jdoCopyField(obj, fieldNumbers[i]);
														}

														/**
														 * Both variants return null, so no separate
														 * object-id instance is built from the key fields.
														 */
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

														public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
														}

														public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
														}

														/**
														 * READ_OK and READ_WRITE_OK are not above
														 * READ_WRITE_OK and return the field at once;
														 * LOAD_REQUIRED falls through, and the manager is
														 * asked only if the field is not yet loaded.
														 */
														private static final Long jdoGetid(Tema tema) {
															if (tema.jdoFlags <= READ_WRITE_OK) return tema.id;
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) return tema.id;
															if (stateManager.isLoaded(tema, jdoInheritedFieldCount + 0)) return tema.id;
															return (Long) stateManager.getObjectField(tema, jdoInheritedFieldCount + 0, tema.id);
														}

														/**
														 * Only READ_WRITE_OK permits a direct write; under
														 * READ_OK or LOAD_REQUIRED the manager receives old
														 * and new value so it can track the change.
														 */
														private static final void jdoSetid(Tema tema, Long id) {
															if (tema.jdoFlags == READ_WRITE_OK) {
																tema.id = id;
																return;
															}
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) {
																tema.id = id;
																return;
															}
															stateManager.setObjectField(tema, jdoInheritedFieldCount + 0, tema.id, id);
														}

														/**
														 * No flag shortcut here: with a manager attached,
														 * every read of listadoTemas first checks isLoaded.
														 */
														private static final ListadoTemas jdoGetlistadoTemas(Tema tema) {
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) return tema.listadoTemas;
															if (stateManager.isLoaded(tema, jdoInheritedFieldCount + 1)) return tema.listadoTemas;
															return (ListadoTemas) stateManager.getObjectField(tema, jdoInheritedFieldCount + 1, tema.listadoTemas);
														}

														/**
														 * Unlike jdoSetid, flags are never consulted, so any
														 * attached manager sees every write.
														 */
														private static final void jdoSetlistadoTemas(Tema tema, ListadoTemas listadoTemas) {
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) {
																tema.listadoTemas = listadoTemas;
																return;
															}
															stateManager.setObjectField(tema, jdoInheritedFieldCount + 1, tema.listadoTemas, listadoTemas);
														}

														private static final String jdoGetnombre(Tema tema) {
															if (tema.jdoFlags <= READ_WRITE_OK) return tema.nombre;
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) return tema.nombre;
															if (stateManager.isLoaded(tema, jdoInheritedFieldCount + 2)) return tema.nombre;
															return stateManager.getStringField(tema, jdoInheritedFieldCount + 2, tema.nombre);
														}

														private static final void jdoSetnombre(Tema tema, String nombre) {
															if (tema.jdoFlags == READ_WRITE_OK) {
																tema.nombre = nombre;
																return;
															}
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) {
																tema.nombre = nombre;
																return;
															}
															stateManager.setStringField(tema, jdoInheritedFieldCount + 2, tema.nombre, nombre);
														}

														/**
														 * Same pattern as listadoTemas: every read with a
														 * manager attached goes through isLoaded and, if
														 * needed, getObjectField.
														 */
														private static final Set jdoGettemasTratados(Tema tema) {
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) return tema.temasTratados;
															if (stateManager.isLoaded(tema, jdoInheritedFieldCount + 3)) return tema.temasTratados;
															return (Set) stateManager.getObjectField(tema, jdoInheritedFieldCount + 3, tema.temasTratados);
														}

														private static final void jdoSettemasTratados(Tema tema, Set temasTratados) {
															StateManager stateManager = tema.jdoStateManager;
															if (stateManager == null) {
																tema.temasTratados = temasTratados;
																return;
															}
															stateManager.setObjectField(tema, jdoInheritedFieldCount + 3, tema.temasTratados, temasTratados);
														}
														}
