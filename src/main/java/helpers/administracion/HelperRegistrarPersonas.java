/*
 * Runs self-registration for people. VistaDatosPersonales renders the pre-registration form with
 * document type, organization and captcha sections; agregarPersona reads that form's parameters
 * back and passes them to ControlAdministracion.agregarRegistroPersona; completarRegistroPersona
 * later turns a stored RegistroPersona into a Persona and deletes the record when that call
 * returns false. A second path handles logins from external applications: it looks the person up
 * by document number or email and registers them when no match is found. Lookups go through the
 * inherited persistencia with text filters, and literalFiltro escapes each quoted value. The rest
 * build HTML and inline JavaScript strings whose scripts address a form named agregarPersonas,
 * which VistaDatosPersonales emits.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.login.BeansLogin;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.Provincia;
import persistencia.dominio.RegistroPersona;
import persistencia.dominio.TipoOrganizacion;

import server.administracion.ControlAdministracion;
import server.aula.ControlAula;
import server.general.Util;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ajax.ControlesAJAXSIAT;

/**
 * Extends Helper, which supplies the pagina request wrapper and the persistencia store that the
 * methods here read through.
 */
public class HelperRegistrarPersonas extends Helper{

	private boolean debug = false;
	
		
	private boolean permisoEscritura,permisoLectura;
	private boolean permisoEscrituraComision,permisoLecturaComision;
	
	/**
	 * Built in a field initializer, once per helper. Every insert and delete in this class goes
	 * through this object, as does the city lookup in getCiudadesProvincia.
	 */
	private ControlAdministracion controlAdministracion=new ControlAdministracion(persistencia);	
	
	/**
	 * Only passes the page to Helper and loads no state, so each method reads its request
	 * parameters when it is called.
	 */
	public HelperRegistrarPersonas (Pagina pagina) throws Exception{
		super(pagina);		
	}
	
	
	
	/**
	 * Agrega una persona
	 * 
	 */
	public Boolean agregarPersona () throws Exception {
		// Reads the registration form posted by VistaDatosPersonales and forwards it to
		// ControlAdministracion.agregarRegistroPersona, returning that call's Boolean unchanged. A
		// text field stays null when its parameter is absent, so the control layer gets null
		// rather than an empty string for a missing field.
		String apellidoPersona = null;
		String nombrePersona = null;
		String tipoDocPersona = null;
		String numeroDoc = null;
		
		String emailPersona = null;	
		
		Long idPersona = null;
		
		String html = "";

		// A non-numeric idPersona makes new Long throw NumberFormatException. Nothing here catches
		// it, so it propagates out of agregarPersona.
		if (pagina.getParameter("idPersona") != null ) {
			idPersona = new Long(pagina.getParameter("idPersona"));
		}

		if (pagina.getParameter("apellido") != null )
			apellidoPersona = new String(pagina.getParameter("apellido"));

		if (pagina.getParameter("nombres") != null )
			nombrePersona = new String(pagina.getParameter("nombres"));

		if (pagina.getParameter("tipo_doc") != null )
			tipoDocPersona = new String(pagina.getParameter("tipo_doc"));

		if (pagina.getParameter("nroDoc") != null ){
			numeroDoc = new String(pagina.getParameter("nroDoc"));
			// Only the document number is trimmed, so " 123 " is stored as "123", while names and
			// email keep any spaces around them.
			numeroDoc=numeroDoc.trim();
		}
			

		if (pagina.getParameter("email") != null )
			emailPersona = new String(pagina.getParameter("email"));
		
		Long idAulaInscribir=null;
		
		// busquedaTipoAula must be present, because compareTo on a null value throws
		// NullPointerException. "Ninguna" is the first option of the organization-type select and
		// means no classroom enrollment.
		String tipoAula=pagina.getParameter("busquedaTipoAula");			
		
		if (tipoAula.compareTo("Ninguna")!=0){					
			// The per-type select is named busquedaFacultad_ followed by the organization type id,
			// as generated in VistaDatosPersonales; for type id 3 the value comes from
			// busquedaFacultad_3.
			String idAula =(pagina.getParameter("busquedaFacultad"+"_"+tipoAula) );			
			// "Ninguna" here comes from the "No está mi organización" option and leaves
			// idAulaInscribir null. The "Seleccionar..." option posts an empty string, and new
			// Long("") throws NumberFormatException.
			if (idAula.compareTo("Ninguna")!=0){				
				idAulaInscribir= new Long(idAula);
			}
		}	
		
		// All six values go to the control layer in one call; idAulaInscribir is non-null only
		// when both selects named a concrete organization.
		return controlAdministracion.agregarRegistroPersona(apellidoPersona,nombrePersona,tipoDocPersona,numeroDoc,emailPersona,idAulaInscribir);
		
	}
	
	
	
	
	
	/**
	 * @param beansLogin Datos de login del usuario
	 * @return true si el usuario ya esta registrado (y se le carga la clave)
	 */
	public boolean estaRegistradoElUsuario(BeansLogin beansLogin){
		Persona persona=null;
		try{
			// Matches by exact email equality using the login name, after literalFiltro escapes
			// its quotes and backslashes for the quoted literal. An empty result makes
			// elementAt(0) throw ArrayIndexOutOfBoundsException. The catch treats that, like any
			// other query failure, as "not registered".
			persona=(Persona)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "email==\""+literalFiltro(beansLogin.getLogin())+"\"").elementAt(0);
		}catch(Exception ex){
			persona=null;
		}
		// On a match, the stored password is decrypted with Util.decrypt and written into
		// beansLogin, so a true result also hands the caller the password. On false, beansLogin is
		// left untouched.
		if (persona!=null){
			beansLogin.setClave(Util.decrypt(persona.getPassword()));
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Escapa un valor para usarlo dentro de un literal de texto de un filtro de consulta
	 */
	private static String literalFiltro(String valor){
		// Null passes through as null; concatenated into a filter string it then appears as the
		// text null.
		if (valor==null){
			return null;
		}
		// Backslashes are doubled first and quotes escaped second; reversing the order would
		// double the backslash just added before each quote. Example: input a"b becomes a\"b, and
		// input a\b becomes a\\b.
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * Registra una persona que ingresa desde una aplicacion externa
	 * @return 0 si no hay nombre de usuario, 2 si ya estaba registrada, 4 ante un error
	 */
	public int agregarPersonaDesdeLoginAplicacionesExternas(String nombreUsuario,BeansLogin beansLogin,String pathPhoto,String tipodni,String dni,String celular) throws Exception{
		// Returns an int status: 0 for a null user name, 2 when a Persona already matches, 4 when
		// an exception escapes the body, and otherwise whatever
		// ControlAdministracion.agregarPersonaDesdeLoginAplicacionesExternas returns. The outer
		// try covers the whole body, so exceptions from it are reported as 4 instead of being
		// thrown.
		try{

			String nombre="",apellido="";
			if(nombreUsuario==null){
				return 0; // registracion Error
			}
			ImprimirReportes.ImprimirSeguimiento(pagina,  "nombreUsuario!=null");

			// Splits at the first space: "A B C" gives nombre "A" and apellido "B C", and a
			// leading space gives an empty nombre. With no space, indexOf returns -1 and
			// substring(0,-1) throws StringIndexOutOfBoundsException, which sends control to the
			// fallback below.
			try{
				nombre=nombreUsuario.substring(0,nombreUsuario.indexOf(" "));
				apellido=nombreUsuario.substring(nombreUsuario.indexOf(" ")+1,nombreUsuario.length());
			}catch(Exception e){
				// si no se encuentra un espacio en el nombre no se puede separar en nombre y apellido.
				// entonces se pone todo el nombre en el campo nombre y el campo apellido va con "_"

				nombre=nombreUsuario;
				apellido="_";

			}
			Persona persona2=null;
			try{

				// A non-empty document number takes precedence; only an empty dni falls back to
				// matching the login email. A null dni also takes this branch, because
				// "".equals(null) is false, and literalFiltro(null) then puts the text null into
				// the filter.
				if (!"".equals(dni)) {
					persona2 = (Persona) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona","numeroDoc==\"" + literalFiltro(dni) + "\"").elementAt(0);
				}
				else
				{
				// Same email match as estaRegistradoElUsuario, on the login name from beansLogin.
				persona2=(Persona)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "email==\""+literalFiltro(beansLogin.getLogin())+"\"").elementAt(0);
				}
			}catch(Exception ex){
				// Any lookup failure, including an empty result, leaves persona2 null, so that
				// case goes on to registration instead of returning an error code.
				persona2=null;
			}
			// An existing person gets the decrypted stored password copied into beansLogin, the
			// same side effect as estaRegistradoElUsuario. The method then returns 2 without
			// calling the control layer.
			if (persona2!=null){
				// ya esta registrado en el sistema;
				beansLogin.setClave(Util.decrypt(persona2.getPassword()));
				return 2; // MENSAJE registracion Ok pero ya estaba registrado"
			}else{// ahora recien registrar

				// Registration receives the split names, the photo path together with the absolute
				// photo directory from pagina, and the document and phone values as given. Its int
				// result is returned directly, so its codes share a range with 0, 2 and 4 above.
				return controlAdministracion.agregarPersonaDesdeLoginAplicacionesExternas(nombre,apellido,beansLogin,pathPhoto,pagina.getPathFotosAbsoluto(),tipodni,dni,celular);

			}
		}catch(Exception e){
			// The stack trace goes to standard error and the caller only sees code 4.
			e.printStackTrace();
			return 4; // MENSAJE "ERROR ... volver atras";
		}
	}
	
	
	/**
	 * Completa el Registro de una Persona...
	 * @param idRegistro
	 * @return
	 */
	public Boolean completarRegistroPersona (Long idRegistro) throws Exception {

		// Converts a pending RegistroPersona into a Persona. Returns Boolean.TRUE when no record
		// has idRegistro; otherwise returns the Boolean from ControlAdministracion.agregarPersona,
		// which may be null.
		Boolean resultado = null;
	
		//BUSCO EL REGISTRO DE LA PERSONA...
		if (persistencia.existeObjetoPorId("persistencia.dominio.RegistroPersona", idRegistro)) {
				// The existence check runs first, so getObjectoPorId is only called for an id
				// already known to be stored.
				RegistroPersona registro = (RegistroPersona) persistencia.getObjectoPorId("persistencia.dominio.RegistroPersona", idRegistro);
				
				String apellidoPersona = registro.getApellido();
				String nombrePersona = registro.getNombre();
				String tipoDocPersona = registro.getTipoDoc(); 
				String numeroDoc = registro.getNumeroDoc();
				Aula aulaInscribir=registro.getInscribirEn();
				// Pre-registration collects no address, city, nationality or phone data, so those
				// arguments are null. Only the names, document, email and the classroom chosen at
				// sign-up come from the record.
				String callePersona = null; 
				String alturaCallePersona = null; 
				String idCiudad = null;
				String nacionalidad = null;
				String telefonoPersona = null;
				String codAreaPersona=null;
				String telefonoCelPersona = null;
				String emailPersona = registro.getEmail();
				
				Long idProvincia=null;
				
				// The classroom is passed as the Aula object held by the record, not as the Long
				// id that agregarPersona sent when the record was created.
				resultado = controlAdministracion.agregarPersona(idProvincia,apellidoPersona,nombrePersona,tipoDocPersona,numeroDoc,callePersona,alturaCallePersona,idCiudad,nacionalidad,telefonoPersona,telefonoCelPersona,emailPersona,codAreaPersona,aulaInscribir);
	
				if (resultado != null) {
					// The record is deleted only when agregarPersona returns Boolean.FALSE, which
					// the existing comment treats as a successful add. TRUE or null leave the
					// record stored.
					if (!resultado) {
						//SI LA PERSONA SE PUDO AGREGAR, SE ELIMINA EL REGISTRO..
						controlAdministracion.borrarRegistroPersona(idRegistro);
					}				
				}
		
			return resultado;
			
		}else{
			// A missing record yields Boolean.TRUE and nothing in the store is touched.
			return Boolean.TRUE;
		}
		
	}
	
	/**
	 * Genera un combo con las nacionalidades disponibles
	 * @return String  select con nacionalidades
	 * @throws Exception
	 */	
	public String SelectNacionalidad(String nacionalidad)throws Exception{
		// Builds a nationality select followed by an inline script. The country list is fixed in
		// code, so adding a country means adding an option line here.
		String html = "";
	
		// The onChange handler CiudadesProvincia is defined by the script appended below. The
		// select must sit inside the form named agregarPersonas for that handler to reach it.
		html+="<select id=\"nacionalidad\" name=\"nacionalidad\" class=\"cargaInput\" style=\"width:200px\" onChange=\"CiudadesProvincia()\">\n";

			
			html+="<option value=\"Afganistan\">Afganistan</option>\n";

			html+="<option value=\"Albania\">Albania</option>\n";

			html+="<option value=\"Alemania\">Alemania</option>\n";

			html+="<option value=\"Andorra\">Andorra</option>\n";

			html+="<option value=\"Angola\">Angola</option>\n";

			html+="<option value=\"Anguilla\">Anguilla</option>\n";

			html+="<option value=\"Antartida\">Antartida</option>\n";

			html+="<option value=\"Antigua y Barbuda\">Antigua y Barbuda</option>\n";

			html+="<option value=\"Antillas Holandesas\">Antillas Holandesas</option>\n";

			html+="<option value=\"Arabia Saudi\">Arabia Saudi</option>\n";

			html+="<option value=\"Argelia\">Argelia</option>\n";

			// Argentina carries the selected attribute, which is the value for which
			// CiudadesProvincia shows the province and city controls.
			html+="<option value=\"Argentina\"selected>Argentina</option>\n";

			html+="<option value=\"Armenia\">Armenia</option>\n";

			html+="<option value=\"Aruba\">Aruba</option>\n";

			html+="<option value=\"Australia\">Australia</option>\n";

			html+="<option value=\"Austria\">Austria</option>\n";

			html+="<option value=\"Azerbaiyan\">Azerbaiyan</option>\n";

			html+="<option value=\"Bahamas\">Bahamas</option>\n";

			html+="<option value=\"Bahrein\">Bahrein</option>\n";

			html+="<option value=\"Bangladesh\">Bangladesh</option>\n";

			html+="<option value=\"Barbados\">Barbados</option>\n";

			html+="<option value=\"Belgica\">Belgica</option>\n";

			html+="<option value=\"Belice\">Belice</option>\n";

			html+="<option value=\"Benin\">Benin</option>\n";

			html+="<option value=\"Bermudas\">Bermudas</option>\n";

			html+="<option value=\"Bielorrusia\">Bielorrusia</option>\n";

			html+="<option value=\"Birmania\">Birmania</option>\n";

			html+="<option value=\"Bolivia\">Bolivia</option>\n";

			html+="<option value=\"Bosnia y Herzegovina\">Bosnia y Herzegovina</option>\n";

			html+="<option value=\"Botswana\">Botswana</option>\n";

			html+="<option value=\"Brasil\">Brasil</option>\n";

			html+="<option value=\"Brunei\">Brunei</option>\n";

			html+="<option value=\"Bulgaria\">Bulgaria</option>\n";

			html+="<option value=\"Burkina Faso\">Burkina Faso</option>\n";

			html+="<option value=\"Burundi\">Burundi</option>\n";

			html+="<option value=\"Butan\">Butan</option>\n";

			html+="<option value=\"Cabo Verde\">Cabo Verde</option>\n";

			html+="<option value=\"Camboya\">Camboya</option>\n";

			html+="<option value=\"Camerun\">Camerun</option>\n";

			html+="<option value=\"Canada\">Canada</option>\n";

			html+="<option value=\"Chad\">Chad</option>\n";

			html+="<option value=\"Chile\">Chile</option>\n";

			html+="<option value=\"China\">China</option>\n";

			html+="<option value=\"Chipre\">Chipre</option>\n";

			html+="<option value=\"Ciudad del Vaticano (Santa Sede)\">Ciudad del Vaticano (Santa Sede)</option>\n";

			html+="<option value=\"Colombia\">Colombia</option>\n";

			html+="<option value=\"Comores\">Comores</option>\n";

			html+="<option value=\"Congo\">Congo</option>\n";

			html+="<option value=\"Congo, Republica Democratica del\">Congo, Republica Democratica del</option>\n";

			html+="<option value=\"Corea\">Corea</option>\n";

			html+="<option value=\"Corea del Norte\">Corea del Norte</option>\n";

			html+="<option value=\"Costa de Marfil\">Costa de Marfil</option>\n";

			html+="<option value=\"Costa Rica\">Costa Rica</option>\n";

			html+="<option value=\"Croacia (Hrvatska)\">Croacia (Hrvatska)</option>\n";

			html+="<option value=\"Cuba\">Cuba</option>\n";

			html+="<option value=\"Dinamarca\">Dinamarca</option>\n";

			html+="<option value=\"Djibouti\">Djibouti</option>\n";

			html+="<option value=\"Dominica\">Dominica</option>\n";

			html+="<option value=\"Ecuador\">Ecuador</option>\n";

			html+="<option value=\"Egipto\">Egipto</option>\n";

			html+="<option value=\"El Salvador\">El Salvador</option>\n";

			html+="<option value=\"Emiratos Arabes Unidos\">Emiratos Arabes Unidos</option>\n";

			html+="<option value=\"Eritrea\">Eritrea</option>\n";

			html+="<option value=\"Eslovenia\">Eslovenia</option>\n";

			html+="<option value=\"España\">España</option>\n";

			html+="<option value=\"Estados Unidos\">Estados Unidos</option>\n";

			html+="<option value=\"Estonia\">Estonia</option>\n";

			html+="<option value=\"Etiopia\">Etiopia</option>\n";

			html+="<option value=\"Fiji\">Fiji</option>\n";

			html+="<option value=\"Filipinas\">Filipinas</option>\n";

			html+="<option value=\"Finlandia\">Finlandia</option>\n";

			html+="<option value=\"Francia\">Francia</option>\n";

			html+="<option value=\"Gabon\">Gabon</option>\n";

			html+="<option value=\"Gambia\">Gambia</option>\n";

			html+="<option value=\"Georgia\">Georgia</option>\n";

			html+="<option value=\"Ghana\">Ghana</option>\n";

			html+="<option value=\"Gibraltar\">Gibraltar</option>\n";

			html+="<option value=\"Granada\">Granada</option>\n";

			html+="<option value=\"Grecia\">Grecia</option>\n";

			html+="<option value=\"Groenlandia\">Groenlandia</option>\n";

			html+="<option value=\"Guadalupe\">Guadalupe</option>\n";

			html+="<option value=\"Guam\">Guam</option>\n";

			html+="<option value=\"Guatemala\">Guatemala</option>\n";

			html+="<option value=\"Guayana\">Guayana</option>\n";

			html+="<option value=\"Guayana Francesa\">Guayana Francesa</option>\n";

			html+="<option value=\"Guinea\">Guinea</option>\n";

			html+="<option value=\"Guinea Ecuatorial\">Guinea Ecuatorial</option>\n";

			html+="<option value=\"Guinea-Bissau\">Guinea-Bissau</option>\n";

			html+="<option value=\"Haiti\">Haiti</option>\n";

			html+="<option value=\"Honduras\">Honduras</option>\n";

			html+="<option value=\"Hungria\">Hungria</option>\n";

			html+="<option value=\"India\">India</option>\n";

			html+="<option value=\"Indonesia\">Indonesia</option>\n";

			html+="<option value=\"Irak\">Irak</option>\n";

			html+="<option value=\"Iran\">Iran</option>\n";

			html+="<option value=\"Irlanda\">Irlanda</option>\n";

			html+="<option value=\"Isla Bouvet\">Isla Bouvet</option>\n";

			html+="<option value=\"Isla de Christmas\">Isla de Christmas</option>\n";

			html+="<option value=\"Islandia\">Islandia</option>\n";

			html+="<option value=\"Islas Caiman\">Islas Caiman</option>\n";

			html+="<option value=\"Islas Cook\">Islas Cook</option>\n";

			html+="<option value=\"Islas de Cocos o Keeling\">Islas de Cocos o Keeling</option>\n";

			html+="<option value=\"Islas Faroe\">Islas Faroe</option>\n";

			html+="<option value=\"Islas Heard y McDonald\">Islas Heard y McDonald</option>\n";

			html+="<option value=\"Islas Malvinas\">Islas Malvinas</option>\n";

			html+="<option value=\"Islas Marianas del Norte\">Islas Marianas del Norte</option>\n";

			html+="<option value=\"Islas Marshall\">Islas Marshall</option>\n";

			html+="<option value=\"Islas menores de Estados Unidos\">Islas menores de Estados Unidos</option>\n";

			html+="<option value=\"Islas Palau\">Islas Palau</option>\n";

			html+="<option value=\"Islas Salomon\">Islas Salomon</option>\n";

			html+="<option value=\"Islas Svalbard y Jan Mayen\">Islas Svalbard y Jan Mayen</option>\n";

			html+="<option value=\"Islas Tokelau\">Islas Tokelau</option>\n";

			html+="<option value=\"Islas Turks y Caicos\">Islas Turks y Caicos</option>\n";

			html+="<option value=\"Islas Virgenes (EE.UU.)\">Islas Virgenes (EE.UU.)</option>\n";

			html+="<option value=\"Islas Virgenes (Reino Unido)\">Islas Virgenes (Reino Unido)</option>\n";

			html+="<option value=\"Islas Wallis y Futuna\">Islas Wallis y Futuna</option>\n";

			html+="<option value=\"Israel\">Israel</option>\n";

			html+="<option value=\"Italia\">Italia</option>\n";

			html+="<option value=\"Jamaica\">Jamaica</option>\n";

			html+="<option value=\"Japon\">Japon</option>\n";

			html+="<option value=\"Jordania\">Jordania</option>\n";

			html+="<option value=\"Kazajistan\">Kazajistan</option>\n";

			html+="<option value=\"Kenia\">Kenia</option>\n";

			html+="<option value=\"Kirguizistan\">Kirguizistan</option>\n";

			html+="<option value=\"Kiribati\">Kiribati</option>\n";

			html+="<option value=\"Kuwait\">Kuwait</option>\n";

			html+="<option value=\"Laos\">Laos</option>\n";

			html+="<option value=\"Lesotho\">Lesotho</option>\n";

			html+="<option value=\"Letonia\">Letonia</option>\n";

			html+="<option value=\"Libano\">Libano</option>\n";

			html+="<option value=\"Liberia\">Liberia</option>\n";

			html+="<option value=\"Libia\">Libia</option>\n";

			html+="<option value=\"Liechtenstein\">Liechtenstein</option>\n";

			html+="<option value=\"Lituania\">Lituania</option>\n";

			html+="<option value=\"Luxemburgo\">Luxemburgo</option>\n";

			html+="<option value=\"Macedonia, Ex-Republica Yugoslava de\">Macedonia, Ex-Republica Yugoslava de</option>\n";

			html+="<option value=\"Madagascar\">Madagascar</option>\n";

			html+="<option value=\"Malasia\">Malasia</option>\n";

			html+="<option value=\"Malawi\">Malawi</option>\n";

			html+="<option value=\"Maldivas\">Maldivas</option>\n";

			html+="<option value=\"Mali\">Mali</option>\n";

			html+="<option value=\"Malta\">Malta</option>\n";

			html+="<option value=\"Marruecos\">Marruecos</option>\n";

			html+="<option value=\"Martinica\">Martinica</option>\n";

			html+="<option value=\"Mauricio\">Mauricio</option>\n";

			html+="<option value=\"Mauritania\">Mauritania</option>\n";

			html+="<option value=\"Mayotte\">Mayotte</option>\n";

			html+="<option value=\"Mexico\">Mexico</option>\n";

			html+="<option value=\"Micronesia\">Micronesia</option>\n";

			html+="<option value=\"Moldavia\">Moldavia</option>\n";

			html+="<option value=\"Monaco\">Monaco</option>\n";

			html+="<option value=\"Mongolia\">Mongolia</option>\n";

			html+="<option value=\"Montserrat\">Montserrat</option>\n";

			html+="<option value=\"Mozambique\">Mozambique</option>\n";

			html+="<option value=\"Namibia\">Namibia</option>\n";

			html+="<option value=\"Nauru\">Nauru</option>\n";

			html+="<option value=\"Nepal\">Nepal</option>\n";

			html+="<option value=\"Nicaragua\">Nicaragua</option>\n";

			html+="<option value=\"Niger\">Niger</option>\n";

			html+="<option value=\"Nigeria\">Nigeria</option>\n";

			html+="<option value=\"Niue\">Niue</option>\n";

			html+="<option value=\"Norfolk\">Norfolk</option>\n";

			html+="<option value=\"Noruega\">Noruega</option>\n";

			html+="<option value=\"Nueva Caledonia\">Nueva Caledonia</option>\n";

			html+="<option value=\"Nueva Zelanda\">Nueva Zelanda</option>\n";

			html+="<option value=\"Oman\">Oman</option>\n";

			html+="<option value=\"Paises Bajos\">Paises Bajos</option>\n";

			html+="<option value=\"Panama\">Panama</option>\n";

			html+="<option value=\"Papua Nueva Guinea\">Papua Nueva Guinea</option>\n";

			html+="<option value=\"Paquistan\">Paquistan</option>\n";

			html+="<option value=\"Paraguay\">Paraguay</option>\n";

			html+="<option value=\"Peru\">Peru</option>\n";

			html+="<option value=\"Pitcairn\">Pitcairn</option>\n";
			
			html+="<option value=\"Polinesia Francesa\">Polinesia Francesa</option>\n";

			html+="<option value=\"Polonia\">Polonia</option>\n";

			html+="<option value=\"Portugal\">Portugal</option>\n";

			html+="<option value=\"Puerto Rico\">Puerto Rico</option>\n";

			html+="<option value=\"Qatar\">Qatar</option>\n";

			html+="<option value=\"Reino Unido\">Reino Unido</option>\n";

			html+="<option value=\"Republica Centroafricana\">Republica Centroafricana</option>\n";

			html+="<option value=\"Republica Checa\">Republica Checa</option>\n";

			html+="<option value=\"Republica de Sudafrica\">Republica de Sudafrica</option>\n";

			html+="<option value=\"Republica Dominicana\">Republica Dominicana</option>\n";

			html+="<option value=\"Republica Eslovaca\">Republica Eslovaca</option>\n";

			html+="<option value=\"Reunion\">Reunion</option>\n";

			html+="<option value=\"Ruanda\">Ruanda</option>\n";

			html+="<option value=\"Rumania\">Rumania</option>\n";

			html+="<option value=\"Rusia\">Rusia</option>\n";

			html+="<option value=\"Sahara Occidental\">Sahara Occidental</option>\n";

			html+="<option value=\"Saint Kitts y Nevis\">Saint Kitts y Nevis</option>\n";

			html+="<option value=\"Samoa\">Samoa</option>\n";

			html+="<option value=\"Samoa Americana\">Samoa Americana</option>\n";

			html+="<option value=\"San Marino\">San Marino</option>\n";

			html+="<option value=\"San Vicente y Granadinas\">San Vicente y Granadinas</option>\n";

			html+="<option value=\"Santa Helena\">Santa Helena</option>\n";

			html+="<option value=\"Santa Lucia\">Santa Lucia</option>\n";

			html+="<option value=\"Santo Tome y Principe\">Santo Tome y Principe</option>\n";

			html+="<option value=\"Senegal\">Senegal</option>\n";

			html+="<option value=\"Seychelles\">Seychelles</option>\n";

			html+="<option value=\"Sierra Leona\">Sierra Leona</option>\n";

			html+="<option value=\"Singapur\">Singapur</option>\n";

			html+="<option value=\"Siria\">Siria</option>\n";

			html+="<option value=\"Somalia\">Somalia</option>\n";

			html+="<option value=\"Sri Lanka\">Sri Lanka</option>\n";

			html+="<option value=\"St. Pierre y Miquelon\">St. Pierre y Miquelon</option>\n";

			html+="<option value=\"Suazilandia\">Suazilandia</option>\n";

			html+="<option value=\"Sudan\">Sudan</option>\n";

			html+="<option value=\"Suecia\">Suecia</option>\n";

			html+="<option value=\"Suiza\">Suiza</option>\n";

			html+="<option value=\"Surinam\">Surinam</option>\n";

			html+="<option value=\"Tailandia\">Tailandia</option>\n";

			html+="<option value=\"Taiwan\">Taiwan</option>\n";

			html+="<option value=\"Tanzania\">Tanzania</option>\n";

			html+="<option value=\"Tayikistan\">Tayikistan</option>\n";

			html+="<option value=\"Territorios franceses del Sur\">Territorios franceses del Sur</option>\n";

			html+="<option value=\"Timor Oriental\">Timor Oriental</option>\n";

			html+="<option value=\"Togo\">Togo</option>\n";

			html+="<option value=\"Tonga\">Tonga</option>\n";

			html+="<option value=\"Trinidad y Tobago\">Trinidad y Tobago</option>\n";

			html+="<option value=\"Tunez\">Tunez</option>\n";

			html+="<option value=\"Turkmenistan\">Turkmenistan</option>\n";

			html+="<option value=\"Turquia\">Turquia</option>\n";

			html+="<option value=\"Tuvalu\">Tuvalu</option>\n";

			html+="<option value=\"Ucrania\">Ucrania</option>\n";

			html+="<option value=\"Uganda\">Uganda</option>\n";

			html+="<option value=\"Uruguay\">Uruguay</option>\n";

			html+="<option value=\"Uzbekistan\">Uzbekistan</option>\n";

			html+="<option value=\"Vanuatu\">Vanuatu</option>\n";

			html+="<option value=\"Venezuela\">Venezuela</option>\n";

			html+="<option value=\"Vietnam\">Vietnam</option>\n";

			html+="<option value=\"Yemen\">Yemen</option>\n";

			html+="<option value=\"Yugoslavia\">Yugoslavia</option>\n";

			html+="<option value=\"Zambia\">Zambia</option>\n";

			html+="<option value=\"Zimbabue\">Zimbabue</option>\n";
			
			// "Otro" is the catch-all value; like every value other than "Argentina", it makes the
			// script hide the province and city controls.
			html+="<option value=\"Otro\">Otro</option>\n";

		html+="</select>\n";

	 

// The script toggles, by id, the controls that comboDinamico writes: the label etiqueta1, the span
// provincia, the label etiqueta2 and the span ciudad.
html+="<script type=\"text/javascript\" >\n";

	html+="function CiudadesProvincia()\n";

		html+="{\n";

	  html+=" var nacionalidad=document.agregarPersonas.nacionalidad;";

	// The comparison is exact and case-sensitive against the option value, so only "Argentina"
	// shows the controls.
	html+="if (nacionalidad.value==\"Argentina\")\n";

		html+="{\n";

	html+="document.getElementById('etiqueta1').style.visibility = 'visible';";

	html+="document.getElementById('provincia').style.visibility = 'visible';";

	html+="document.getElementById('etiqueta2').style.visibility = 'visible';";

	html+="document.getElementById('ciudad').style.visibility = 'visible';";

	 html+="}\n";

	   html+=" else\n";

	html+="{\n";

	// CSS visibility hidden keeps the space the controls take up, so the layout does not shift,
	// and the hidden selects are still submitted with the form.
	html+="document.getElementById('etiqueta1').style.visibility = 'hidden';";

	 html+="document.getElementById('provincia').style.visibility = 'hidden';";

	 html+="document.getElementById('etiqueta2').style.visibility = 'hidden';";

	 html+="document.getElementById('ciudad').style.visibility = 'hidden';";

	 html+="}\n";

		html+="}\n";

	 html+="</script>\n";

	 
					
		return html;
		
	} 
	
	/**
	 * Builds the document-type select with DNI, LE, LC, CI and PASAPORTE. The argument is matched
	 * in lowercase while the submitted values are uppercase, so passing "le" marks LE selected,
	 * but passing a posted "LE" back in selects nothing.
	 */
	public String generarSelectTipoDoc(String tipoDoc){
		String resul="";
		// Null is mapped to an empty string so compareTo does not throw. With no match, no option
		// is marked and the browser shows the first one, DNI.
		if (tipoDoc==null){
			tipoDoc="";
		}		
		
		
		resul="<select id=\"tipo_doc\" name=\"tipo_doc\" class=\"form-control\"  >";
		
		if (tipoDoc.compareTo("dni")==0){
			resul+="<option value=\"DNI\" selected >DNI</option>";			
		}else{
			resul+="<option value=\"DNI\" >DNI</option>";
		}
		if (tipoDoc.compareTo("le")==0){
			resul+="<option value=\"LE\" selected >LE</option>";			
		}else{
			resul+="<option value=\"LE\" >LE</option>";
		}
		if (tipoDoc.compareTo("lc")==0){
			resul+="<option value=\"LC\" selected >LC</option>";			
		}else{
			resul+="<option value=\"LC\" >LC</option>";
		}
		if (tipoDoc.compareTo("ci")==0){
			resul+="<option value=\"CI\" selected >CI</option>";			
		}else{
			resul+="<option value=\"CI\" >CI</option>";
		}
		if (tipoDoc.compareTo("pasaporte")==0){
			resul+="<option value=\"PASAPORTE\" selected >PASAPORTE</option>";			
		}else{
			resul+="<option value=\"PASAPORTE\" >PASAPORTE</option>";
		}
		
		
		
		
		resul+="       </select>";
		return resul;
	}
	
	/**
	 * Returns a JavaScript fragment, not a whole function: it reads captcha.value from a variable
	 * named captcha that must be in scope where the text is inserted. Empty or null input raises
	 * one alert; a value that, upper-cased, equals none of the listed strings raises another. The
	 * fragment contains no return statement, so the surrounding script decides whether submission
	 * stops.
	 */
	public String controlCaptcha(String captcha){
		String html="";

		html+=" if ((captcha.value==null)||(captcha.value==\"\")){\n";

		html+=" alert(\"POR FAVOR INGRESE EL TEXTO DE LA IMAGEN\");\n";

		html+=" }\n";

		// Upper-casing the input makes the check case-insensitive against the uppercase list.
		// Because the comparisons are joined by &&, the error alert fires only when every one of
		// them differs.
		html+=" else if ((captcha.value.toUpperCase()!=\"H3FZIK\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"P8HTPJ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"WR7TF5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"K4H8FT\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"M9Q8KF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"MG5JCS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"41KWV2\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"U369ZU\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"Y7QAZ0\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"Y7QAZO\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ITY44V\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LTY44V\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IJQ949\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LJQ949\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"14Z9C7\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"3ITEV5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"3LTEV5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"MQAKDD\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"C6E80G\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"C6E8OG\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"590E5H\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"59OE5H\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ANY460\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ANY46O\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"A7JHG8\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"00JL71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"OOJL71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"0OJL71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"O0JL71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"00JI71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"OOJI71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"0OJI71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"O0JI71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"76V10D\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"76V1OD\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"Y2RIF0\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"Y2RLFO\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"Y2RIFO\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"Y2RLFO\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"23SH1E\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"UCU7WQ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"093TVV\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"O93TVV\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"5K8S4C\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"18QK32\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YE704T\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YE7O4T\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"85NG7C\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LHBPIF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LHBPLF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IHBPLF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IHBPIF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"PAWRI7\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"PAWRL7\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"PHNW5Y\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"XC0HLS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"XCOHLS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"XC0HIS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"XCOHIS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"I1FQ4V\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"L1FQ4V\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"A092EX\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"AO92EX\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YIU8XD\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YLU8XD\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"SB0893\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"SBO893\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"U34YGE\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"U3Q0T9\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"U3QOT9\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"HE5VE1\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"SIW54C\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"SLW54C\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"22Y6UH\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"726X71\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"HT1XW8\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"D2M9NS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"1D0JRL\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"1D0JRI\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"1DOJRL\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"1DOJRI\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ZZ7CEF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"31Q640\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"31Q64O\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"STTG2V\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VIBT8P\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VLBT8P\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YIAL6X\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YIAI6X\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YLAL6X\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"YLAI6X\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"K51J56\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"BAENPV\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FTBJBC\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"7I80VU\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"7I8OVU\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"7L80VU\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"7L8OVU\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"P1YEL6\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"P1YEI6\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"58DD0G\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"58DDOG\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"16VTD3\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"729IG0\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"729IGO\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"729LG0\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"729LGO\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"U3K8MZ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"XVBVD3\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"F00083\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"F00O83\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"F0OO83\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"F0O083\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FOOO83\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FO0083\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FOO083\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FO0O83\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"UZTILE\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"UZTIIE\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"UZTLLE\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"UZTLIE\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VK402I\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VK4O2I\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VK402L\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VK4O2L\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"5T9653\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"MMQL83\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"MMQI83\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IDG6EF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LDG6EF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VTDQ4E\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"21GI31\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"21GL31\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"68ZTYP\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"0RQM8C\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ORQM8C\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"9GSTKS\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"WHHIN5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"WHHLN5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"5A7W53\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ZI65ZI\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ZI65ZL\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ZL65ZI\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ZL65ZL\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"1JFG52\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FW2Y03\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FW2YO3\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"SG2CH1\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"XQ1P95\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"VHK3FN\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"9GK3DF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"SCYRMF\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"KPBA4U\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"7MNPN7\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LZI5YZ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LZL5YZ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IZI5YZ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IZL5YZ\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"A8K08Q\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"A8KO8Q\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"MS76RN\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LC5J36\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IC5J36\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"F01PU5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FO1PU5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"3P0W10\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"3P0W1O\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"3POW10\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"3POW1O\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"CCL39F\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"CCI39F\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"FA92XP\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"2UAX0X\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"2UAXOX\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"49DX5X\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"0Q17GM\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"OQ17GM\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"TQ4PD5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"439G05\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"439GO5\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"L6S4MM\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"I6S4MM\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"JS0UIK\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"JSOUIK\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"JS0ULK\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"JSOULK\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"IIX7AC\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"ILX7AC\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LIX7AC\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"LLX7AC\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"6I9I98\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"6I9L98\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"6L9I98\")&&\n";

		html+=" (captcha.value.toUpperCase()!=\"6L9L98\")){\n";

		html+=" alert(\"EL TEXTO INGRESADO ES INCORRECTO\");\n";

		html+=" }\n";
		return html;
		
	}
	/**
	 * Devuelve las ciudades de una provincia
	 * @return
	 */
	public Vector getCiudadesProvincia(Long idProvincia) throws Exception{		
		// Delegates to ControlAdministracion. comboDinamico calls it once per province block to
		// list that province's cities.
		return controlAdministracion.getCiudadesProvincia(idProvincia);
	}
		
	
	
	/**
	 * Genera el Combo Dinamico para Provincias y Ciudades...
	 * @return
	 */
	public String comboDinamico (String nombreProvincia, String nombreCiudad)throws Exception{
		// Emits a chained province and city select pair as table rows, plus the scripts that drive
		// them. Cities for all 23 hard-coded provinces are fetched now and written into the source
		// of changeMenu, so one call issues 23 city queries and the browser switches lists with no
		// further requests.
		String html = "";
		String writeln="";
		html+="<tr>\n";

		html+="<td align=\"right\"><label id=etiqueta1>Provincia</label></td>\n";

		// A hidden, disabled field that changeMenu fills with the chosen province name. Browsers
		// do not submit disabled controls, so it only stores the name on the page.
		html+="<td><input type=\"text\" disabled='true' name=\"nombreProvincia\" id=\"nombreProvincia\" value=\""+nombreProvincia+"\" style=\"display:none;\">\n";

		html+="<SCRIPT LANGUAGE = 'JavaScript'>\n";

		html+="var maxLength = 10;";

		// Globals shared by the scripts: catopt holds province names, siteopt the Option objects
		// for the current province's cities, idCiudades their ids at the same indexes, and lst the
		// number of options last written to the city select, starting at 0.
		html+="siteopt = new Array;";

		html+="var trueLength = siteopt.length;";

		html+="var lst = siteopt.length;";

		html+="catopt = new Array;";

		html+="idCiudades = new Array;";
		
		// Provinces are written in the order getObjectosPorClase returns them. changeMenu below
		// maps fixed indexes to province names, so that order must match the sequence of names in
		// the menuNum blocks for a choice to load the right cities.
		Vector provincias = persistencia.getObjectosPorClase("persistencia.dominio.Provincia");

		Enumeration enu = provincias.elements();
		Provincia prov = null;
		int s =0;
		while (enu.hasMoreElements()){			
			prov = (Provincia)enu.nextElement();
			// Each name becomes one catopt entry; s counts from 0, so catopt[0] is the first
			// province returned.
			html+="catopt["+s+"]=\"" + prov.getNombre()+"\"\n";
			s+=1;
		}
		
		// changePage reads the province index, treats -1 as 0, and copies the city select's index
		// into the global i.
		html+="function changePage()\n";

		html+="{\n";
		html+="menuNum = document.agregarPersonas.SelectPrimary.selectedIndex;";
		html+="if (menuNum == -1)\n";

		html+="menuNum =0;\n";

		html+="if (menuNum == null)\n";

		html+="{\n";

		html+="alert(\"Por favor seleccione una opción\")\n";

		html+="return\n";

		html+="}\n";

		html+="else\n";

		html+="{\n";

		html+="i = document.agregarPersonas.SelectSecondary.selectedIndex;";

		html+="}\n";

		html+="}\n";

		// changeMenuSecondary copies the chosen city's id, the option value, into the form field
		// localidad and its visible text into nombreLocalidad. Both fields must exist in the
		// agregarPersonas form for these assignments to succeed.
		html+="function changeMenuSecondary()\n";

		html+="{\n";

		html+="var indice=document.agregarPersonas.SelectSecondary.selectedIndex;";
		
		html+="document.agregarPersonas.localidad.value=document.agregarPersonas.SelectSecondary[indice].value;\n";

		html+="document.agregarPersonas.nombreLocalidad.value=document.agregarPersonas.SelectSecondary[indice].text;\n";

		html+="}\n";

		
		// changeMenu rebuilds siteopt and idCiudades for the selected province, then swaps them
		// into the city select.
		html+="function changeMenu()\n";

		html+="{\n";

		html+="menuNum = document.agregarPersonas.SelectPrimary.selectedIndex;";
		// The chosen province's text is copied into nombreProvincia before the city list is
		// rebuilt.
		html+="document.agregarPersonas.nombreProvincia.value=document.agregarPersonas.SelectPrimary[menuNum].text;\n";

		// Index 0 is the "Elegir Provincia" prompt, so province blocks start at 1. With catopt[0]
		// = "Buenos Aires", choosing it gives selectedIndex 1 and runs this block.
		html+="if (menuNum==1)\n";

		html+="{\n";
		
		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		// Each block finds its province by exact name. When no row matches, elementAt(0) throws
		// and the whole comboDinamico call fails with that exception.
		Provincia provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Buenos Aires\"").elementAt(0);		
		Vector v = getCiudadesProvincia(provincia.getId());
		
		Enumeration enumerat = v.elements();
		Ciudad cActual = null;
		int k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			// siteopt[k] and idCiudades[k] are filled together, so the k-th option later gets the
			// k-th city id as its value. Example: cities with ids 10 and 11 emit siteopt[0] with
			// idCiudades[0] = 10, then siteopt[1] with idCiudades[1] = 11.
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		html+="}\n";

		// A -1 index loads a single "Cambiar..." placeholder instead of a province's cities.
		html+="if (menuNum==-1 || menuNum=='Undefined')\n";

		html+="{\n";

		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		html+="siteopt[0] = new Option(\"Cambiar...\");";
		
		html+="idCiudades[0] = new Option(\"5000\");";

		html+="}\n";
		
		html+="if (menuNum==2)\n";

		html+="{\n";
		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Catamarca\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}				
		html+="}\n";
		
		html+="if (menuNum==3)\n";

		html+="{\n";

		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Chaco\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}				
		html+="}\n";

		html+="if (menuNum==4)\n";

		html+="{\n";

		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Chubut\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}				
		
		html+="}\n";

		html+="if (menuNum==5)\n";

		html+="{\n";

		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Cordoba\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}			
		html+="}\n";

		html+="if (menuNum==6)\n";

		html+="{\n";

		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Corrientes\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}				
		html+="}\n";

		html+="if (menuNum==7)\n";

		html+="{\n";

		html+="siteopt = new Array;";
		
		html+="idCiudades = new Array;";
		
		// Entre Rios, Rio Negro and Tierra del Fuego check for an empty result instead of indexing
		// it directly. When the name is not found, provincia still holds the Corrientes record
		// from the previous block, so Corrientes' cities are written into this branch too.
		Vector provs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Entre Rios\"");		
		if (provs.size()>0) {
		provincia = (Provincia) provs.elementAt(0);
		}
					
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}				
		html+="}\n";
		
		html+="if (menuNum==8)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";
		

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Formosa\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
	
		html+="}\n";

		html+="if (menuNum==9)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";	

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Jujuy\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";

		html+="if (menuNum==10)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"La Pampa\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
	
		html+="}\n";

		html+="if (menuNum==11)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";		

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"La Rioja\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";

		html+="if (menuNum==12)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Mendoza\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";

		html+="if (menuNum==13)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Misiones\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";

		html+="if (menuNum==14)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";		

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Neuquen\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";

		html+="if (menuNum==15)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";		

		// Same empty-result guard as Entre Rios; when Rio Negro is not found, the Neuquen record
		// from the previous block is reused.
		Vector prov16 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Rio Negro\"");		
		if (prov16.size()>0) {
		provincia = (Provincia) prov16.elementAt(0);
		}
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==16)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";		

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Salta\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==17)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";		

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"San Juan\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==18)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"San Luis\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==19)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Santa Cruz\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==20)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";		

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Santa Fe\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==21)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Santiago del Estero\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==22)\n";

		html+="{\n";

		html+="siteopt = new Array;";

		html+="idCiudades = new Array;";

		// Same guard again; when Tierra del Fuego is not found, the Santiago del Estero record
		// from the previous block supplies the cities.
		Vector prov23 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Tierra del Fuego\"");
		if (prov23.size()>0) {
		provincia = (Provincia) prov23.elementAt(0);
		}
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
		
		html+="}\n";
		
		html+="if (menuNum==23)\n";

		html+="{\n";

		html+="siteopt = new Array;";
		html+="idCiudades = new Array;";

		provincia = (Provincia) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia", "nombre==\"Tucuman\"").elementAt(0);		
		v = getCiudadesProvincia(provincia.getId());
		enumerat = v.elements();
		cActual = null;
		k =0;
		
		while (enumerat.hasMoreElements()){
			cActual = (Ciudad) enumerat.nextElement();
			html+="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
			html+="idCiudades["+k+"] = "+cActual.getId()+";";
			k+=1;
		}
	
		html+="}\n";

		// Everything from here runs for any selection; tot is the number of cities just loaded.
		html+="tot = siteopt.length;";

		// Removes options from index lst down to 1 by assigning null, keeping option 0. Example:
		// if the previous province left lst = 5, assigning index 5 does nothing because it does
		// not exist, and options 4 to 1 are removed.
		html+="for (i=lst;i>0;i--)\n";
		html+="{\n";
		html+="document.agregarPersonas.SelectSecondary.options[i] = null\n";
		html+="}\n";

		// Option 0 is overwritten first and the rest are appended, each taking its value from
		// idCiudades at the same index. If tot is 0, nothing is written and the old first option
		// remains.
		html+="for (i=0;i<tot;i++)\n";

		html+="{\n";
		html+="document.agregarPersonas.SelectSecondary.options[i] = siteopt[i]\n";
		html+="document.agregarPersonas.SelectSecondary.options[i].value=idCiudades[i]\n";
		html+="}\n";

		// Selecting option 0 relies on the select always keeping at least its first option, which
		// the clearing loop above never removes.
		html+="document.agregarPersonas.SelectSecondary.options[0].selected = true\n";

		// lst records this count, so the next change clears exactly these options.
		html+="lst = siteopt.length\n";

		html+="}\n";

		html+=" </SCRIPT>\n";

		// Uses document.writeln, so this script must run inline while the page is parsed; calling
		// writeln after load would replace the page. The first writeln continues the table cell
		// opened by the nombreProvincia input above.
		html+="<script language = \"JavaScript\">\n";
		html+="with (document)\n";
		html+="{\n";

		// The province select calls changeMenu on change. Its span id provincia, together with the
		// labels etiqueta1 and etiqueta2, is what SelectNacionalidad's script shows and hides.
		html+="writeln(\"<span id=provincia><SELECT ID=SelectPrimary NAME=SelectPrimary onChange=changeMenu(this.form) style='width:198px' >\")\n";

		html+="tot = catopt.length;";

		// The prompt option takes index 0, so each catopt entry sits one index higher in the
		// select than in the array.
		html+="writeln(\"<option>Elegir Provincia\" )\n";

		html+="for (i=0;i<tot;i++)\n";

		html+="{\n";

		html+="writeln(\"<OPTION>\" +catopt[i])\n";

		html+="}\n";

		html+="writeln(\"</SELECT> *</span>\")\n";

		html+="writeln(\"</td>\")\n";

		html+="writeln(\"</tr>\")\n";

		html+="writeln(\"<tr>\")\n";

		html+="writeln(\"<td align=right><label id=etiqueta2>Ciudad</label></td>\")\n";

		html+="writeln(\"<td>\")\n";

		html+=" writeln(\"<span id=ciudad><SELECT ID=SelectSecondary  NAME=SelectSecondary style='width:198px' onChange=changeMenuSecondary(this.form)>\")\n";

		// The city select starts with one dashed placeholder, which changeMenu replaces on the
		// first province choice.
		html+="writeln(\"<OPTION value=+1+>\"+'------'+\"</OPTION>\" )\n";

		html+="writeln(\"</SELECT> *</span>\")\n";

		html+="writeln(\"</td>\")\n";

		html+="writeln(\"</tr>\")\n";



		html+="}\n";


		// Runs once, after the selects are written. tot now holds catopt.length, set inside the
		// with block, and the loop sets that many slots of idCiudades and siteopt to null.
		html+="for (i=0;i<tot;i++)\n";

		html+="{\n";

		html+="idCiudades[i]=null\n;";

		html+=" siteopt[i]=null\n;";

		html+="}\n";

		html+="</script>\n";		
		
		
		return html;
	}
	
/*
 * INTERFAZ DE PREINSCRIPCION DE PERSONA.
 * *********************************/

	/**
	 * Genera la vista de Inscripcion de Datos Personales
	 * @return String
	 * @throws Exception
	 */
	public String VistaDatosPersonales () throws Exception {
		// Builds the whole pre-registration form. Its field names are the parameters
		// agregarPersona reads: nombres, apellido, tipo_doc, nroDoc, email, busquedaTipoAula, and
		// busquedaFacultad_ followed by a type id. A hidden Accion field is set to
		// ACCIONES_A_REALIZAR.AGREGAR_PERSONA.
		String html="";
		// Empty, so generarSelectTipoDoc marks no option and the browser shows DNI first.
		String tipoDocPersona="";		
			
		// Full path to the generic AJAX page, passed to the email availability check.
		String pagina_ajax=pagina.getPathPaginas()+"ajax_metodo_generico.jsp";
		// The action URL carries a REFRESH parameter set to the current time in milliseconds, so
		// each render produces a distinct URL. On submit, validarFormularioRegistroPersona runs
		// first, and a false return cancels the submission.
		html+="  <form   action=\"" +
		UtilsGenerarHtml.agregarParametroUrl("registrar_persona.jsp", "REFRESH", new Long(new Date().getTime()))+"\"  " +
		"method=\"post\" name=\"agregarPersonas\" id=\"agregarPersonas\" onsubmit=\"return validarFormularioRegistroPersona('ajax/acciones-ajax-siat.jsp?','ajax_metodo_generico.jsp');\">\n";
		
				// The form's event attributes call handlers by name, so the page must provide
				// them; this tag loads scripts.js from the site root.
				html+="<script type=\"text/javascript\" src=\"" +pagina.getPathRaiz()+"js/scripts.js\"></script> \n";
				
				
				//DATOS PERSONALES
				html+="  <input name=\"nombres\" rows=\"7\" "+HTML5_ETIQUETAS.REQUIRED+" "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Nombre\"  class=\"form-control\" id=\"" +"nombres" +"\" style=\"text-transform:uppercase;\"><br>\n";
				// CSS text-transform shows the names in uppercase on screen only; the submitted
				// values keep the case that was typed.
				html+="  <input name=\"apellido\" rows=\"7\" "+HTML5_ETIQUETAS.REQUIRED+" "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Apellido\" class=\"form-control\" id=\"" +"apellido" +"\" style=\"text-transform:uppercase;\" ><br>"+
				"  <div ><div class='col-md-2 '> " +generarSelectTipoDoc(tipoDocPersona)+"</div >        "+
				"        <div class='col-md-10 '>"+
				"<input name=\"nroDoc\" "+HTML5_ETIQUETAS.REQUIRED+" "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Documento\" rows=\"7\" class=\"form-control\" id=\"" +"nroDoc" +"\" ></div></div><br>";				 				
				
				
				// Leaving the email field triggers the availability check, and its result is shown
				// in the email_resultado_disponibilidad span.
				html+="   <input type=\"email\" name=\"email\" rows=\"7\" "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Correo electr&oacute;nico\"  "+HTML5_ETIQUETAS.AUTOCOMPLETE_OFF+" class=\"form-control\"  id=\"" +"email" +"\"  onBlur=\"verificandoDisponibilidadMail('"+pagina_ajax +"')\"  "+HTML5_ETIQUETAS.REQUIRED+">\n";		
				html+="<span id=\"email_resultado_disponibilidad\"></span><br/>";
				html+="<br><br>";
				// The confirmation field blocks paste, so the address must be typed a second time.
				// agregarPersona does not read emailControl, so comparing the two fields happens
				// in the browser.
				html+="   <input type=\"email\" name=\"emailControl\" rows=\"7\" "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Confirmar Correo electr&oacute;nico\"  "+HTML5_ETIQUETAS.AUTOCOMPLETE_OFF+" class=\"form-control\"  id=\"" +"emailControl" +"\" autocomplete=\"off\" onpaste=\"return false;\" "+HTML5_ETIQUETAS.REQUIRED+">\n";

				html+="<br>";
				// Used only to list the organizations of each type for the per-type selects.
				ControlAula controlAula=new ControlAula(persistencia);
				
				/*INTERFAZ PARA ELEGIR LA INSCRIPCION. NI BIEN SE ELIGE UNA OPCION, SE MUESTRA UN SELECT CON LAS AULAS QUE POSEE LA OPCION*/
				html+="<label>Inscribir en Organizaci&oacute;n(Opcional)</label>\n";
				// Each option value is a type id, and that type's hidden span carries the same id,
				// so the change handler can reveal the matching organization list.
				html+="  <span><select id=\"busquedaTipoAula\" name=\"busquedaTipoAula\" class=\"form-control\" onchange=\"mostrarOrganizacionesRegistroPersona()\" >";
				html+=UtilsGenerarHtml.genererarHtmlOpcionSelect("Ninguna", "Ninguna", true);		
				// Types are read sorted by their orden field in ascending order, which sets the
				// option order.
				Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
				String htmlOpcionesFacultad="";
				for (int i=0;i<tiposOrgs.size();i++){
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
					html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoOrg.getId().toString(), tipoOrg.getNombre(), false)+"\n";					
					// Type options go straight into html, while the per-type blocks collect in
					// htmlOpcionesFacultad and are appended after the select closes, because a
					// select element cannot contain other controls.
					htmlOpcionesFacultad+="      <span style=\"display:none;margin-top: 5px;margin-bottom: 5px\" id=\""+tipoOrg.getId()+"\" ><label>Seleccione "+tipoOrg.getNombre()+":</label>";
					// The name busquedaFacultad_ plus the type id is what agregarPersona rebuilds
					// from the posted type id.
					htmlOpcionesFacultad+="      <select id=\"busquedaFacultad_"+tipoOrg.getId()+"\" name=\"busquedaFacultad"+"_"+tipoOrg.getId()+"\" class=\"form-control\"  >";
					htmlOpcionesFacultad+=UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccionar...", true);					
					// Both special options reach agregarPersona differently: "Ninguna" means no
					// enrollment, while the empty "Seleccionar..." value is handed to new Long.
					htmlOpcionesFacultad+=UtilsGenerarHtml.genererarHtmlOpcionSelect("Ninguna", "No está mi organización", false);							
					Vector listadoFacultades=controlAula.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());					
					for (int j=0;j< listadoFacultades.size();j++){
						Organizacion fac=(Organizacion)listadoFacultades.elementAt(j);
						// Organizations whose state description equals ESTADO_AULAS.ELIMINADO are
						// left out. getEstadoAula must not be null for any listed organization, or
						// this line throws.
						if (fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
							htmlOpcionesFacultad+=UtilsGenerarHtml.genererarHtmlOpcionSelect(fac.getId().toString(), fac.getNombre(), false);
					}					
					htmlOpcionesFacultad+="      </select><br/></span>";										
				}				
				html+="               </select></span>\n";
				html+="<br>"+htmlOpcionesFacultad;								
																
				/*FIN DE LA PRIMERA PARTE DE LA PREINSCRIPCION*/
				
				html+="<div id=\""+PARAMETROS_PAGINAS.SPAN_CAPTCHA+"\" style=\"margin-top: 5px;\">";
				 // Captcha markup comes from ControlesAJAXSIAT for the current session and sits
				 // inside the div whose id is PARAMETROS_PAGINAS.SPAN_CAPTCHA.
				 html+=ControlesAJAXSIAT.getHTMLCaptcha(pagina.getSession());					
				html+="</div>";
				
				/*FIN DE BLOQUE DE IMAGEN DEL CAPTCHA*/				
				html+="<br>";
				
				//OCULTOS
				html+=TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.AGREGAR_PERSONA);
				
				// The terms checkbox, with value 1, calls checkboxAceptoTerminos when toggled.
				html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("",TagsHTML.inputCheckbox("terminos", "", "1", "checkboxLinea", "", "checkboxAceptoTerminos()", "", false, "", false, "<span style=\"font-size:0.9em\">Acepto los <a href=\"archivos/licencias/licencia-siat-usuario.pdf\">t&eacute;rminos y condiciones</a></span>"), "");	
				
				
				// Moves focus to the first-name field as soon as this inline script runs.
				html+="   <script>document.agregarPersonas.nombres.focus();</script>\n";																
				html+="</center>\n";
				// The submit button is disabled when rendered, so it cannot send the form until a
				// script enables it.
				html+=" <br/><br/><center><input name=\"enviar\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" disabled id=\"botton\" value=\"Enviar\"/></center>\n";
				html+="  <br/><br/><center><span style=\"font-size:0.9em\"><a href=\"javascript:history.back()\">Volver</a></span> </center>\n";
				html+=" </form>\n";
					
				
			
		return html;		
		
	}

	
} //class
