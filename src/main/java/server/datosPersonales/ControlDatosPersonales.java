/*
 * Reads and updates Persona records through one Persistencia instance, which every method here
 * uses for lookups, writes and rollbacks. Most update methods load a Persona by id, set one field
 * on that loaded object and return its id; on an exception they print the trace, roll back and
 * return null. No method here commits, so changes stay on the loaded objects. Uploads go through
 * ControlMultiplesAdjuntos, and the stored name is recorded on the Persona or on the
 * SolicitudClave. The two availability checks return HTML fragments whose hidden controlUsr or
 * controlMail input holds valido, invalido or actual.
 */
package server.datosPersonales;

import comun.MyException;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.TEXTOS;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Ciudad;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Persona;
import persistencia.dominio.Provincia;
import persistencia.dominio.SolicitudClave;

import server.Singleton;
import server.general.Util;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.TagsHTML;
import utils.Utils;

public class ControlDatosPersonales {

	/**
	 * Passed to each ControlMultiplesAdjuntos created here, so uploads and Persona changes go
	 * through the same Persistencia.
	 */
	private Persistencia persistencia;
	private boolean ultimo;
	private int cantidadTotalMensajes;
	/**
	 * Only setPathFoto and getPathFoto use this field; grabarFoto records the photo name on the
	 * Persona instead.
	 */
	private String pathFoto;

	
	public ControlDatosPersonales(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	// Escapa barras y comillas para poder usar el valor dentro de un literal del filtro
	private static String escaparLiteral(String valor) {
		if (valor == null) return null;
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: a"b becomes a\"b and a\b becomes a\\b, while the reverse order would
		// turn a"b into a\\"b.
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	// Codifica el texto para mostrarlo dentro de una respuesta HTML
	private static String escaparHtml(String valor) {
		if (valor == null) return null;
		// The ampersand is replaced first so that the ampersands of entities added later are not
		// escaped again: <a&b> becomes &lt;a&amp;b&gt;.
		return valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	public Persona getPersonaPorDNI(String dniPersona) throws Exception {
		try {
			// Builds numeroDoc=="<value>" from the escaped value and returns the first match. Only
			// MyException is caught here; other exceptions reach the caller.
			Vector v = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", (new StringBuffer("numeroDoc==\"").append(escaparLiteral(dniPersona))).append("\"").toString());
			if (v.size() <=0 ) return (Persona) null;
			return (Persona)v.elementAt(0);
		} catch (MyException ex) {
			ex.printStackTrace();
			// Because of the rollback and null, a null result can mean either no match or a failed
			// query.
			persistencia.rollback();
			return (Persona) null;
		}
	}	
	
	public Persona getPersonaPorEmail(String emailPersona) throws Exception {
		try {
			// Same lookup as getPersonaPorDNI but on the email field, with the same null for no
			// match or a failed query.
			Vector v = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", (new StringBuffer("email==\"").append(escaparLiteral(emailPersona))).append("\"").toString());
			if (v.size() <=0 ) return (Persona) null;
			return (Persona)v.elementAt(0);
		} catch (MyException ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Persona) null;
		}
	}		
	
	
	public Persona getPersona(Long idPersona) throws Exception {
		try {
			// tieneDatosCompletos, getProvinciaPersona and getIdProvinciaPersona all load through
			// here; a MyException is rolled back and turned into null.
			return (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
		} catch (MyException ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Persona) null;
		}
	}

	public String eliminaPersona(Long idPersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			// Any exception is rolled back and reported as a fixed error text instead of being
			// thrown.
			persistencia.deletePersistente(persona);
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return "Error en la Eliminación de los Datos";
		}
	}



	/**
	 * Sube al servidor la foto de la persona y le asigna el nombre del archivo guardado
	 * 
	 * @param pathArchivoAbsoluto Se reemplaza por el path de fotos de alumnos
	 * @param descripcion Descripcion
	 * @param idSubCarpeta Id de la subcarpeta
	 * @param idPersona ID de la persona dueña de la foto
	 * @param archivos Lista de archivos a adjuntar 
	 */		
	public void grabarFoto(String pathArchivoAbsoluto, String descripcion,Long idSubCarpeta,Long idPersona,Vector archivos ) {
		try {

				// The path argument is always replaced by the configured photo folder, so the
				// value passed in has no effect.
				pathArchivoAbsoluto = Singleton.PATH_FOTOS_ALUMNOS;

				String nombreArchivo = "";
				// The owner is loaded first because it is passed as the author argument to
				// almacenarUnArchivo.
				Persona autor = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				Set archivosAdjuntos = null;

				// With an empty vector nothing is stored and the Persona keeps its previous photo
				// name.
				if (!archivos.isEmpty()) {
					// Crea conexión al control de adjuntos
					ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);

					// Intenta guardar el archivo
					try {
						// The stored name is fixed to the person's id plus .jpg, so id 42 gives
						// 42.jpg whatever the upload was called.
						archivosAdjuntos = controlMultiplesAdjuntos.almacenarUnArchivo(archivos, autor, pathArchivoAbsoluto, "", null, idPersona.toString()+".jpg");
						
						Iterator iterator = archivosAdjuntos.iterator();
						// Each pass overwrites nombreArchivo, so only the last Archivo returned is
						// kept; a single upload yields that one file.
						while (iterator.hasNext()) {
							Archivo archivo = (Archivo) iterator.next();
							nombreArchivo = archivo.getNombre();
						}

						this.asignarPathArchivo(nombreArchivo, idPersona);

					} catch (Exception e) {
						e.printStackTrace();
						// Rethrown so the outer handler rolls back; asignarPathArchivo is skipped
						// when storing fails.
						throw e;
					}
				}
		} catch (IOException ex) {
			// IOException and other exceptions are handled alike: printed and rolled back, never
			// passed to the caller.
			ex.printStackTrace();
			persistencia.rollback();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
		}
	}
	
	
	
	/**
	 * Guarda DNI de usuario para luego reflejarlo en el Servidor.
	 * @param archivos
	 * @param solicitudClave
	 * @return nombre con el que se guardó el archivo
	 **/
	public String grabarDniReinicioClave(Vector archivos, SolicitudClave solicitudClave) {
		//recibe dni
		String nombArch = "";
		try {
				// Files always go to the configured password-reset DNI folder.
				String pathArchivoAbsoluto = Singleton.PATH_DNI_REINICIO_CLAVE;

				String nombreArchivo = "";
				String extension = "";
				Set archivosAdjuntos = null;

				if (!archivos.isEmpty()) {
					// Crea conexión al control de adjuntos
					ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);

					Vector nombresArchivos = new Vector();
					// Each pass overwrites extension and nombArch, so the last file's extension
					// wins. With request id 17, files dni.jpg then dni.scan.PNG give 17.PNG, and a
					// name with no dot gives just 17.
					for (int i = 0; i < archivos.size(); i++){
						Archivo archivo = (Archivo) archivos.elementAt(i);
						nombresArchivos.add(archivo.getNombre());
						String nomb = archivo.getNombre();
						extension = nomb.lastIndexOf(".") < 0 ? "" : nomb.substring(nomb.lastIndexOf("."),nomb.length());
						nombArch = solicitudClave.getId().toString() + extension;
					}

					
					// Intenta guardar el archivo
					try {
						// Stored with a null author under the request-based name built above.
						archivosAdjuntos = controlMultiplesAdjuntos.almacenarUnArchivo(nombresArchivos, null, pathArchivoAbsoluto, "", null, nombArch);
						
						
						Iterator iterator = archivosAdjuntos.iterator();
						// setDniEscaneado runs for each stored Archivo, so the request ends up
						// holding the last one.
						while (iterator.hasNext()) {
							Archivo archivo = (Archivo) iterator.next();
							solicitudClave.setDniEscaneado(archivo);
						}

					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}
		} catch (IOException ex) {
			ex.printStackTrace();
			persistencia.rollback();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
		}
		// nombArch is built before storing, so this name is returned even when storing failed and
		// was rolled back; an empty vector returns an empty string.
		return nombArch;
	}	
	
	
	/**
	 * @param nombreArchivo
	 * @param idPersona
	 */
	public void asignarPathArchivo(String nombreArchivo,Long idPersona){
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			// Only sets the field on the loaded Persona. Exceptions are printed without the
			// rollback the other update methods do.
			persona.setPathFoto(nombreArchivo);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * @param apellido
	 * @param nombre
	 * @param tipoDoc
	 * @param numeroDoc
	 * @param creadaDesde
	 * @return
	 */
	public Long agregarPersona(String apellido,String nombre,String tipoDoc,String numeroDoc,String creadaDesde) {
		try {			
			Persona persona = new Persona();			
			// Names are upper-cased, so a null nombre or apellido throws and the method rolls back
			// and returns null.
			persona.setNombre(nombre.toUpperCase());
			persona.setApellido(apellido.toUpperCase());
			persona.setTipoDoc(tipoDoc);
			persona.setNumeroDoc(numeroDoc);
			persona.setCreadaDesde(creadaDesde);
			// The city is looked up by a fixed name and the first match is assigned; when none
			// exists the Persona is saved without a city.
			Vector v = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre==\"RIO CUARTO\"");
			if (v.size()>0) {
				Ciudad rioCuarto = (Ciudad)v.elementAt(0);
				persona.setCiudad(rioCuarto);			
			}
			
			
			persistencia.hacerPersistente(persona);

			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}


	}	
	
	/**
	 * Cambia la nacionalidad de la persona
	 * @param idPersona
	 * @param nacionalidadPersona
	 * @return
	 */
	public Long cambioNacionalidadPersona(Long idPersona, String nacionalidadPersona) {
		try {
			// Update pattern shared by the cambio methods below: load by id, set one field on the
			// loaded object, return its id; any exception ends in rollback and null.
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setNacionalidad(nacionalidadPersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}	
	
	/**
	 * 
	 * @param idPersona
	 * @param nombrePersona
	 * @return
	 */
	public Long cambioNombrePersona(Long idPersona, String nombrePersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setNombre(nombrePersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
	
	/**
	 * 
	 * @param idPersona
	 * @param numeroDoc
	 * @return
	 */
	public Long cambioNumeroDocPersona(Long idPersona, String numeroDoc) {
		try {
			
			String retorno = "";
			// Drops every dot and space while keeping other characters, so 30.123 456 is stored as
			// 30123456 and 30-123 keeps its dash.
			for (int x = 0; x < numeroDoc.length(); x++){
				if ((numeroDoc.charAt(x) != '.') && (numeroDoc.charAt(x) != ' '))
					retorno += numeroDoc.charAt(x);
			}
			
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setNumeroDoc(retorno);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}

	
	/**
	 * 
	 * @param idPersona
	 * @param numeroTel
	 * @return
	 */
	public Long cambioTelefonoPersona(Long idPersona, String numeroTel) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setTelefono(numeroTel);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
	

	
	/**
	 * 
	 * @param idPersona
	 * @param comparte
	 * @return
	 */
	public Long cambioComparteInfoPersona(Long idPersona, String comparte) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			// The text is stored as given; nothing here limits it to particular flag values.
			persona.setComparteInfo(comparte);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}

	
	/**
	 * 
	 * @param idPersona
	 * @param recibe
	 * @return
	 */
	public Long cambioRecibeInfoMailPersona(Long idPersona, String recibe) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setRecibeInfoMail(recibe);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
	
	
	/**
	 * 
	 * @param idPersona
	 * @param recibe
	 * @return
	 */
		
	public Long cambioRecibeInfoCelularPersona(Long idPersona, String recibe) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setRecibeInfoCelular(recibe);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}

	
	/**
	 * 
	 * @param idPersona
	 * @param numeroTel
	 * @return
	 */
	public Long cambioTelefonoCelularPersona(Long idPersona, String numeroTel) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setNumeroCelular(numeroTel);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
	
	
	/**
	 * 
	 * @param idPersona
	 * @param caracteristicaTel
	 * @return
	 */
	public Long cambioCaracteristicaTelefonoCelularPersona(Long idPersona, String caracteristicaTel) {
		try {
	 		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setCaracteristicaCelular(caracteristicaTel);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
	
	
	
	// asignando espacio fisico disponible
	public Long asignandoEspacioFisicoDisponible(Long idPersona) {
		try {
	 		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
	 		ConfiguracionPersonal confPers = null;
	 		// A missing ConfiguracionPersonal is created and made persistent before it is linked.
	 		// An existing one is reused so its other settings stay.
	 		if (persona.getConfiguracionPersonal() == null) {
	 			confPers = new ConfiguracionPersonal();
	 			persistencia.hacerPersistente(confPers);
		 		persona.setConfiguracionPersonal(confPers);
	 		}else{
	 			confPers = persona.getConfiguracionPersonal();
	 		}
			
	 		// Every call resets the space quota to the configured constant, overwriting any value
	 		// stored before.
	 		confPers.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL)); 		
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
		
	
	
	/**
	 * Verifica que se tenga los campos mandatorios completos en el perfil de cada estudiante
	 * @param idPersona
	 * @return
	 */
	public Vector tieneDatosCompletos(Long idPersona) throws Exception  {
		// The result holds two Booleans: index 0 says whether the password may stay, index 1
		// whether all required profile fields are filled.
		Vector resultado = new Vector();
	 	Persona persona = getPersona(idPersona);
	 	String numeroDoc = persona.getNumeroDoc();
	 	String contra = persona.getPassword();
	 	// The stored password is decrypted so it can be compared as plain text with the document
	 	// number.
	 	String muestracontra = Util.decrypt(contra);
	 	
	 	Timestamp fechaCambioClave = persona.getFechaCambioClave();
	 	boolean seVencioClave = false;
	 	// A missing change date counts as expired; otherwise the password expires once today's
	 	// date is after the stored timestamp.
	 	if(fechaCambioClave == null){
	 		seVencioClave = true;
	 		
	 	}else{
	 		if(Utils.hoySqlDate().after(fechaCambioClave))
	 			seVencioClave = true;
	 	}
	 	
	 	// The password fails when it equals the last five characters of the document or has
	 	// expired. For example, numeroDoc 30123456 with password 23456 gives false. Documents
	 	// shorter than five characters skip the comparison.
	 	if((numeroDoc != null && numeroDoc.length() >= 5 && (muestracontra.compareTo(numeroDoc.substring(numeroDoc.length()-5, numeroDoc.length()))) == 0) || seVencioClave){
	 		resultado.add(new Boolean(false));
	 	}else
	 		resultado.add(new Boolean(true));
	 	
	 		
	 	// Se verifica que se haya completado los datos personales del estudiante
	 	if ((persona.getApellido() == null) || (persona.getApellido().compareTo("") == 0)) {
	 		resultado.add(new Boolean(false));
	 		return resultado;
	 	}
	 	if ((persona.getNombre() == null) || (persona.getNombre().compareTo("") == 0)) {
	 		resultado.add(new Boolean(false));
	 		return resultado;
	 	}	
		if ((persona.getNumeroDoc() == null) || (persona.getNumeroDoc().compareTo("") == 0)) {
			resultado.add(new Boolean(false));
			return resultado;
		}
		if ((persona.getCalle() == null) || (persona.getCalle().compareTo("") == 0)) {
			resultado.add(new Boolean(false));
			return resultado;
		}		
		if ((persona.getAlturaCalle() == null) || (persona.getAlturaCalle().compareTo("") == 0)) {
			resultado.add(new Boolean(false));
			return resultado;
		}		
		// Only a city must be present; its province is not checked.
		if (persona.getCiudad() == null) {
			resultado.add(new Boolean(false));
			return resultado;
		}		
		if ((persona.getEmail() == null) || (persona.getEmail().compareTo("") == 0)) {
			resultado.add(new Boolean(false));
			return resultado;
		}
		
		resultado.add(new Boolean(true));
		return resultado;
	}
	
	/**
	 * No realiza cambios; devuelve el id de la persona recibido
	 * @param idPersona
	 * @param idProvinciaStr
	 * @param nombreCiudad
	 * @return
	 */
	public Long cambioProvinciaPersona(Long idPersona, String idProvinciaStr, String nombreCiudad) {
		return idPersona;
	}	
	
	
	/**
	 * Cambia el apellido de la persona
	 * @param idPersona
	 * @param apellidoPersona
	 * @return
	 */
	public Long cambioApellidoPersona(Long idPersona, String apellidoPersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setApellido(apellidoPersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}	
	
	/**
	 * Cambia calle de la persona
	 * @param idPersona
	 * @param callePersona
	 * @return
	 */
	public Long cambioCallePersona(Long idPersona, String callePersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setCalle(callePersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}
	
	
	
	/**
	 * Obtiene la provincia de esa persona
	 * @param idPersona
	 * @return
	 */
	public String  getProvinciaPersona(Long idPersona){
		try {
			Persona persona = getPersona(idPersona);
			String nombreProvincia = "";
			
			// With no city the fixed name Cordoba is returned. A city without a province gives an
			// empty string, and so does any failure.
			if(persona.getCiudad() == null)
				return "Cordoba";
			
			if((persona.getCiudad() != null) && (persona.getCiudad().getProvincia() != null))
				nombreProvincia = persona.getCiudad().getProvincia().getNombre();
			
			return nombreProvincia;
				
		} catch (Exception exc) {
			exc.printStackTrace();

			return "";
		}
	}
	
	/**
	 * Obtiene el id de la provincia
	 * @param idPersona
	 * @return
	 */

	private Long  getIdProvinciaPersona(Long idPersona){
		try {
			Persona persona = getPersona(idPersona);
			// idProvincia starts at a fixed placeholder, which is what gets returned when the city
			// has no province.
			Long idProvincia = new Long("555555");
			
			if(persona.getCiudad() != null){
				persona.getCiudad();
			}else{
				// A person without a city is given a new Ciudad with an empty name, so the
				// getProvincia call below never meets a null city.
				Ciudad c = new Ciudad();
				c.setNombre("");
				persona.setCiudad(c);
			}
			
			if(persona.getCiudad().getProvincia() != null){
				idProvincia = persona.getCiudad().getProvincia().getId();
			}else if(idProvincia.toString().compareTo("555555") != 0){
				Provincia provincia = (Provincia)persistencia.getObjectoPorId("persistencia.dominio.Provincia", idProvincia);
				persona.getCiudad().setProvincia(provincia);
				idProvincia = provincia.getId();
			}				
			
			return idProvincia;
				
		} catch (Exception exc) {
			exc.printStackTrace();

			return null;
		}
	}	
	
	// Lista de provincias
	public Vector getProvincias() throws Exception {
		try {
			// With a null filter every Provincia is returned. MyException is printed and rethrown
			// without the rollback the Persona lookups do.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia",
                              "nombre", null);
		} catch (MyException ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
	
	// Lista de Ciudades
	public Vector getCiudades() throws Exception {
		try {
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad",
                              "nombre", null);
		} catch (MyException ex) {
			ex.printStackTrace();
			throw ex;
		}
	}	
	
	// Lista de Ciudades de determinado provincia
	public Vector getCiudadesProvincia(Long idProvincia) throws Exception {
		try {
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad",
                              "nombre", (new StringBuffer("provincia.id==")).append(idProvincia).toString());
		} catch (MyException ex) {
			ex.printStackTrace();
			throw ex;
		}
	}	
	
	/**
	 * Cambia altura de la calle de la persona
	 * @param idPersona
	 * @param alturaCallePersona
	 * @return
	 */
	public Long cambioAlturaCallePersona(Long idPersona, String alturaCallePersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setAlturaCalle(alturaCallePersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}	
	
	/**
	 * Cambia el email de la persona
	 * @param idPersona
	 * @param emailPersona
	 * @return
	 */
	public Long cambioEmailPersona(Long idPersona, String emailPersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			persona.setEmail(emailPersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}	   

	}		

	
	public Long cambioCiudadPersona(Long idPersona , String ciudad) {
		try {
			// The argument is the city id as text, and Long.decode also accepts 0x hex and
			// leading-zero octal, so 010 means id 8.
			Long codPostal = Long.decode(ciudad);
			Ciudad c = null;
			Vector v = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", (new StringBuffer("id == ").append(codPostal).toString()));

			if ((v != null) && (v.size() > 0)) {
				c = (Ciudad)v.elementAt(0);
			} 
			// When no city matches, a new empty Ciudad is assigned in place of the old one.
			if (c == null) c = new Ciudad();
			
				Persona per = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);					
				per.setCiudad(c);
		} catch (Exception ee) {
			ee.printStackTrace();		
		}   
	 
		return idPersona;
		
	}
	
	
	
	/**
	 * @param pathFoto The pathFoto to set.
	 */
	public void setPathFoto(String pathFoto) {
		this.pathFoto = pathFoto;
	}
	/**
	 * @return Returns the pathFoto.
	 */
	public String getPathFoto() {
		return pathFoto;
	}
	
	/**
	 * Verifica la disponibilidad del login del usuario
	 * @param idUsr
	 * @param nombreUsr
	 * @throws Exception
	 */
	public String verificarDisponibilidadNombreUsuario(Long idUsr, String nombreUsr) throws Exception {
		// The login query runs before the format checks, and its result is used only once every
		// check passes.
		Vector usrs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", (new StringBuffer("login==\"").append(escaparLiteral(nombreUsr)).append("\"")).toString());
		String disp = "";

		// Checks run in order, and the first failure returns a fragment with controlUsr set to
		// invalido and a red message.
		if (nombreUsr.indexOf(" ")>=0)  {
			disp = TagsHTML.inputHidden("controlUsr", "", "invalido") + "<FONT COLOR=\"#FF0000\">No puede contener espacios en blanco.</FONT>";
			return disp;
		}
		
		if ((nombreUsr.indexOf("á")>=0) || 
			(nombreUsr.indexOf("é")>=0) || 
			(nombreUsr.indexOf("í")>=0) || 			
			(nombreUsr.indexOf("ó")>=0) || 
			(nombreUsr.indexOf("ú")>=0) || 
			(nombreUsr.indexOf("Á")>=0) || 
			(nombreUsr.indexOf("É")>=0) || 			
			(nombreUsr.indexOf("Í")>=0) || 			
			(nombreUsr.indexOf("Ó")>=0) || 
			(nombreUsr.indexOf("Ú")>=0) || 
			(nombreUsr.indexOf("ñ")>=0) || 
			(nombreUsr.indexOf("Ñ")>=0) )  {
			
				disp = TagsHTML.inputHidden("controlUsr", "", "invalido") + "<FONT COLOR=\"#FF0000\">No puede contener letras con tilde.</FONT>";
				return disp;		
			
		}	


		// Only the six-character minimum is enforced here.
		if (nombreUsr.length()<6) {
			disp = TagsHTML.inputHidden("controlUsr", "", "invalido") + "<FONT COLOR=\"#FF0000\">Debes usar entre 6 y 30 caracteres.</FONT>";
			return disp;
		}

		
		    // Dots may appear inside the name but not first, last or doubled, so .abcdef, abcdef.
		    // and ab..cd are all rejected.
		    int posPto = nombreUsr.indexOf(".");
		    if (posPto==0) {
				disp = TagsHTML.inputHidden("controlUsr", "", "invalido") + "<FONT COLOR=\"#FF0000\">El primer car&aacute;cter del nombre de usuario debe ser una letra (a-z) o un n&uacute;mero.</FONT>";
				return disp;		    	
		    }
		    
		    int posUltPto = nombreUsr.lastIndexOf(".");
		    if (posUltPto==(nombreUsr.length()-1)) {
				disp = TagsHTML.inputHidden("controlUsr", "", "invalido") + "<FONT COLOR=\"#FF0000\">El &uacute;ltimo car&aacute;cter del nombre de usuario debe ser una letra (a-z) o un n&uacute;mero.</FONT>";
				return disp;		    	
		    }
		    
		    int posPtoPto = nombreUsr.indexOf("..");
		    if (posPtoPto!=-1) {
				disp = TagsHTML.inputHidden("controlUsr", "", "invalido") + "<FONT COLOR=\"#FF0000\">No puedes utilizar puntos suspensivos en el nombre de usuario.</FONT>";
				return disp;		    	
		    }
		    
		    // From eight characters on, the name needs at least one character that is neither a
		    // digit nor a dot. So 12345678 and 1234.5678 fail while 1234567a passes; the loop
		    // stops at the first such character.
		    if (nombreUsr.length()>=8) {
		    	boolean correcto = false;
		    	
		    	for (int i=0;i<nombreUsr.length() && !correcto;i++) {
		    		char c = nombreUsr.charAt(i);
		    		if ((c!='0') && (c!='1') && (c!='2') && (c!='3') && 
		    			(c!='4') && (c!='5') && (c!='6') && (c!='7') &&
		    			(c!='8') && (c!='9') && (c!='.'))
	    					correcto = true;
		    	}	
		    	if (!correcto) {
					disp = "<input type=\"hidden\" name=\"controlUsr\" id=\"controlUsr\" value=\"invalido\">" +
							"<FONT COLOR=\"#FF0000\">Lo sentimos, los nombres de usuario de ocho o más caracteres " +
							"deben incluir como mínimo un carácter alfabético (a-z).</FONT>";
					return disp;
		    	}
		    }
		    
			// An empty result means the login is free. Each match then overwrites disp, so with
			// several matches the last one decides.
			if (usrs.size()==0) {
				disp = (new StringBuffer("<input type=\"hidden\" name=\"controlUsr\" id=\"controlUsr\" value=\"valido\"> <FONT COLOR=\"#088A08\">")).
						append(escaparHtml(nombreUsr)).append(" esta disponible</FONT>").toString();			
			} 
			for (int i=0;i<usrs.size();i++) {
				Persona persona = (Persona)usrs.elementAt(i);
				// A match on the user's own id gives a blue message and no controlUsr input at
				// all.
				if (persona.getId().equals(idUsr)) {
						disp = (new StringBuffer("<FONT COLOR=\"#0000FF\">")).
						append(escaparHtml(nombreUsr)).append(" valor actual de usuario</FONT>").toString();				
				} else {
						disp = (new StringBuffer("<input type=\"hidden\" name=\"controlUsr\" id=\"controlUsr\" value=\"invalido\"><FONT COLOR=\"#FF0000\">")).
						append(escaparHtml(nombreUsr)).append(" NO esta disponible</FONT> <small>Utiliza solo letras (a-z), números y puntos.</small>").toString();
				}
			}
		return disp;
	}
	
	
	public Long cambioLoginPersona(Long idPersona , String loginPersona) {
		try {
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			// Sets the login with no format or availability check;
			// verificarDisponibilidadNombreUsuario is separate and is not called here.
			persona.setLogin(loginPersona);
			return persona.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return (Long) null;
		}			
	}
	
	
	
	public String verificarDisponibilidadEmailUsuario(Long idUsr, String emailUsr) throws Exception {
		Vector usrs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", (new StringBuffer("email==\"").append(escaparLiteral(emailUsr)).append("\" ")).toString());
		String disp = "";
		
		// Works like the login check without any format rules, writing valido, actual or invalido
		// into controlMail. A null idUsr makes any match count as another account.
		if (usrs.size()==0) {
			disp = "<input type=\"hidden\" name=\"controlMail\" id=\"controlMail\" value=\"valido\"> <FONT COLOR=\"#088A08\">Email disponible</FONT>";
		}
		for (int i=0;i<usrs.size();i++) {
			Persona persona = (Persona)usrs.elementAt(i);
			if (idUsr!=null && persona.getId().equals(idUsr)) {
				disp = "<input type=\"hidden\" name=\"controlMail\" id=\"controlMail\" value=\"actual\"><FONT COLOR=\"#0000FF\">Email actual de usuario</FONT>";				
			} else {
				disp = "<input type=\"hidden\" name=\"controlMail\" id=\"controlMail\" value=\"invalido\"><FONT COLOR=\"#FF0000\"> Email vinculado a otra cuenta.</FONT> <small>Utiliza otro email.</small>";
			}
		}
		return disp;
	}	
}
