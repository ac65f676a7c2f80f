/*
 * Serves the personal-data pages. Simple reads and updates of a person go through a new
 * ControlDatosPersonales built over the inherited persistencia; most of them print exceptions and
 * return null, "", "ERROR" or TEXTOS.ERROR instead of throwing. Other methods build HTML and
 * JavaScript fragments from request parameters read through pagina: consent checkboxes, province
 * and city selects, and the password change and password request forms. Two password-reset flows
 * mail a generated key or store a manual request with a scanned DNI. Login suggestions are also
 * built here, and recovery helpers compare entered personal data and list recent courses and
 * downloaded files, topped up with randomly chosen others.
 */
package helpers.datosPersonales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.datosPersonales.ContenidoCambioClave;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;
import cliente.pagina.contenido.inicio.ContenidoInicio;

import com.sun.org.apache.xml.internal.security.Init;
import com.sun.org.apache.xml.internal.security.utils.Base64;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Ciudad;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Provincia;
import persistencia.dominio.SolicitudClave;

import server.Server;
import server.Singleton;
import server.datosPersonales.ControlDatosPersonales;
import server.general.Util;
import server.secretaria.aula.ControlArchivos;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.js.jQueryPlugins;
import utils.mail.EnviarMailGmail;

/**
 * Contiene los métodos necesarios para obtener informacion sobre datos
 * personales y además sus respectivos sets necesarios
 *
 */
public class HelperDatosPersonales extends Helper {

	/**
	 * Page content used to get the action URL of the forum and person forms. It stays null when
	 * the no-argument constructor is used, so generarHTMLAgregarMensajeForo and
	 * generarHTMLModificarPersona need one of the constructors that take a Pagina.
	 */
	ContenidoDatosPersonales contenidoDatosPersonales = null;

	public HelperDatosPersonales() {
		super();
	}

	/**
	 * super(pagina) runs first, so this.pagina is already set when ContenidoDatosPersonales is
	 * built from it.
	 */
	public HelperDatosPersonales(Pagina pagina) {
		super(pagina);
		this.contenidoDatosPersonales = new ContenidoDatosPersonales(this.pagina);
	}

	/**
	 * Same as the Pagina constructor, but aislamiento is passed on to Helper unchanged before the
	 * content object is built.
	 */
	public HelperDatosPersonales(Pagina pagina, int aislamiento) {
		super(pagina, aislamiento);
		this.contenidoDatosPersonales = new ContenidoDatosPersonales(this.pagina);
	}

	/**
	 * Only the exact value "S" renders the box checked; any other non-null value renders it
	 * unchecked, and null throws NullPointerException. getComparteInfo turns a null field into
	 * "N", so its result can be passed here directly. The fragment opens a table cell and leaves
	 * closing it to the caller.
	 */
	public String generarHTMLCheckboxComparteInfo(String comparte){
		String html="";
		if(comparte.compareTo("S")==0){
			html+=
          ""
           +" <td><input type=\"checkbox\" name=\"comparteInfo\" id=\"comparteInfo\" checked  />";
		}
		else{
			html+=
          ""
           +" <td><input type=\"checkbox\" name=\"comparteInfo\" id=\"comparteInfo\"  />";
		}
		return html;
	}

	/**
	 * Same rule as the comparteInfo checkbox: "S" gives a checked infoPorMail box, and
	 * getRecibeInfoMail supplies "N" when the stored value is null.
	 */
	public String generarHTMLCheckboxInfoMail(String recibe){
		String html="";
		if(recibe.compareTo("S")==0){
			html+=
          ""
           +" <td><input type=\"checkbox\" name=\"infoPorMail\" id=\"infoPorMail\" checked  />";
		}
		else{
			html+=
          ""
           +" <td><input type=\"checkbox\" name=\"infoPorMail\" id=\"infoPorMail\"  />";
		}
		return html;
	}


	/**
	 * Same rule for infoPorCelular; getRecibeInfoCelular maps a null field to "N", so its result
	 * can be passed in without a null check.
	 */
	public String generarHTMLCheckboxInfoCelular(String recibe){
		String html="";
		if(recibe.compareTo("S")==0){
			html+=
          ""
           +" <td><input type=\"checkbox\" name=\"infoPorCelular\" id=\"infoPorCelular\" checked  />";
		}
		else{
			html+=
          ""
           +" <td><input type=\"checkbox\" name=\"infoPorCelular\" id=\"infoPorCelular\"  />";
		}
		return html;
	}

	/**
	 * Saves the photo sent in the "base64" request parameter as a PNG file named after the person
	 * and records that file name on the person. Of the arguments only idPersona affects the
	 * result. Any failure is printed and swallowed, so the caller gets no signal.
	 */
	public void grabarFoto(String accion, String descripcion, String idSubCarpeta,Long idPersona) {
		try{
			Vector archivos= new Vector();
			//obtenemos la imagen codificada en base64
			String imagen=pagina.getParameter("base64");

			// The target name depends only on the id, so a second upload for the same person
			// overwrites the earlier file: idPersona 42 gives "42.png" inside PATH_FOTOS_ALUMNOS.
			String pathArchivoAbsoluto = Singleton.PATH_FOTOS_ALUMNOS;
			String nombreArchivo= new StringBuffer(idPersona.toString()).append(".png").toString();
			File f = new File(pathArchivoAbsoluto);
			// mkdirs also creates any missing parent folders. If it fails, the exception jumps to
			// the catch block before anything is decoded or written.
			if(!(f.exists()))
			{
			  if(!f.mkdirs())
				throw new Exception(new StringBuffer("No se pudo crear la carpeta ").append(pathArchivoAbsoluto).toString());
			}

			// Initialises the Apache XML Security library whose Base64 class does the decoding
			// below; the call comes before decode.
			Init.init();

			// Browsers send canvas images as a data URL. Only the PNG prefix is removed here, so
			// the decoder receives just the Base64 payload.
			imagen=imagen.replace("data:image/png;base64,", "");

			byte[] data=Base64.decode(imagen);

			// The full path is the photo folder, a "/" and the file name, for example
			// PATH_FOTOS_ALUMNOS + "/42.png".
			OutputStream stream=new FileOutputStream(new StringBuffer(pathArchivoAbsoluto).append("/").append(nombreArchivo).toString());
			stream.write(data);

			// Only the bare file name is stored on the person, not the folder. This runs only
			// after the write succeeded, because any earlier exception skips it.
			ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
			controlDatosPersonales.asignarPathArchivo(nombreArchivo,idPersona);

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

  /**
   * Returns a "Para" row only on commission pages, letting the user choose between all course
   * students (TIPO_AULAS.CURSO) and this commission (TIPO_AULAS.COMISION). Any other page type
   * gets an empty string.
   */
  protected String generarHtmlSeleccionarAlcanceForo() {
    String html = "";
    if( pagina instanceof PaginaComision){
       html += "       <tr>\n";
      html += "        <td align=\"right\"><label for=\"para\">Para </label></td>\n";
      html += "        <td><select name=\"TipoAula\" class=\"cargaInput\" id=\"TipoAula\" style=\"width: 250px;\">\n";
      html += "           <option value=\"" + TIPO_AULAS.CURSO + "\">Todos los alumnos del aula</option>\n";
      html += "           <option value=\"" + TIPO_AULAS.COMISION + "\">Alumnos de esta comisión solamente</option></select></td>\n";
       html += "       </tr>\n";
    }
    return html;
  }

  /**
  * Metodo que devuelve el nombre de la persona
  */
  public String getNombrePersona(Long idPersona){
        String nombrePersona="";
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // If no person is found, the chained getNombre call throws and the method returns
          // TEXTOS.ERROR, so callers must tell that sentinel apart from a real name.
          nombrePersona=controlDatosPersonales.getPersona(idPersona).getNombre();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return nombrePersona;
  }

    /**
  * Metodo que devuelve el  apellido de la persona dada
  *
    */
  public String getApellidoPersona(Long idPersona){
        String apellidoPersona="";
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Same lookup pattern as getNombrePersona: any failure, including a missing person,
          // yields TEXTOS.ERROR rather than null.
          apellidoPersona=controlDatosPersonales.getPersona(idPersona).getApellido();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return apellidoPersona;
  }


  /**
   * Escapes the five HTML-special characters so that user-typed values can be placed inside
   * element text or quoted attributes. null passes through unchanged.
   */
  private static String escaparHtml(String s){
		if(s==null)
			return null;
		// "&" is replaced first so the entities added by the later replacements are not escaped
		// again: "<a&b>" becomes "&lt;a&amp;b&gt;".
		return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
  }

  /**
   * Handles a forgotten password from an email and DNI pair. If the DNI's person has exactly this
   * email (ignoring case and spaces), a new key is generated and mailed. If the person has another
   * email or none, a manual request form is shown. If no person matches, a link to registration is
   * shown. Null arguments throw before any lookup.
   */
  public String crearYEnviarNuevaClave(String email,String numero_doc){
		numero_doc=numero_doc.trim();
		email=email.trim();
		// getPersonaPorDni returns null both when nothing matches and when the lookup fails, so
		// both cases end in the "NO existe" branch.
		Persona per=getPersonaPorDni(numero_doc);
		String html="";
		html+=" <h1 class=\"titulodelcontenidodetexto\">Olvido de Contraseña</h1>";
		html+="  <div class=\"content\"><br/>";

		String mailDiferente="";
		if(per!=null){
			boolean solicitarClave=false;
			// Three cases are told apart here: no email or a blank one (else branch), an email
			// different from the typed one, and a matching email. Only the last one generates a
			// key.
			if(per.getEmail()!=null && per.getEmail().trim().compareTo("")!=0){
				if(per.getEmail()!=null && per.getEmail().trim().toLowerCase().compareTo(email.toLowerCase())!=0){
					mailDiferente="posee otra cuenta de correo asociada, si <strong>NO la recuerda</strong>, ";
					solicitarClave=true;
				}
				else if(per.getEmail()!=null && per.getEmail().trim().toLowerCase().compareTo(email.trim().toLowerCase())==0){
					// generacionAutomaticaClave returns "OK" only when the mail reports success.
					// Either way the person's data is confirmed, and only the message changes.
					String result = generacionAutomaticaClave(per);
					if(result.compareTo("OK")==0){
						html+=" <strong>"+per.getNombreYApellido()+"</strong>, se ha enviado un email a su cuenta de correo "+
						"<strong>"+email+"</strong> con la nueva clave.";
						html+=" <br/><br/>";
					}
					else{
						html+=" <strong>"+per.getNombreYApellido()+"</strong>, sus datos son correctos, pero NO se envió correctamente el correo. Intente de nuevo más tarde.";
					}
				}
			}
			else{
				mailDiferente="no posee una cuenta de correo asociada, ";
				solicitarClave=true;
			}

			// The form field names (APELLIDO, nombres, nroDoc, uploadfile, email) are the same
			// parameters solicitarNuevaClave reads, which handles the request sent through
			// envia_mail.jsp?tipo_consulta=SolicitarClave.
			if(solicitarClave){
					String paginaAjax="envia_mail.jsp?tipo_consulta=SolicitarClave";

					html+=" El usuario registrado con el <strong>DNI "+escaparHtml(numero_doc)+"</strong>, "+mailDiferente+
							  "complete el siguiente formulario para que una persona verifique sus datos y tramite el reinicio de la clave.";
					html+=" <br/><br/>";

					// multipart/form-data is needed so the scanned DNI file reaches the server;
					// solicitarNuevaClave reads it from pagina.fileItems under the name
					// "uploadfile".
					html+=" <form name=\"datos\" id=\"datos\"  enctype=\"multipart/form-data\" onsubmit=\"return solicitarClave('"+paginaAjax+"')\"  >";
					html+=" <div style=\"padding: 0px 50px 0px 50px\" align=\"left\">";
					html+=" <span> <label for=\"" + PARAMETROS_PAGINAS.APELLIDO + "\"><strong>Ingrese su Apellido: </strong></label></span>";
		    		html+=TagsHTML.inputText(PARAMETROS_PAGINAS.APELLIDO, "", "", "", "", "", true, "", false, false) + "<br/>";
					html+=" <br/>";
					html+=" <span> <label for=\"nombres\"><strong>Ingrese su Nombre: </strong></label></span>";
					html+=TagsHTML.inputText("nombres", "", "", "", "", "", true, "", false, false) + "<br/>";
					html+=" <br/>";
					html+=" <span> <label for=\"nroDoc\"><strong>Ingrese su DNI: </strong></label></span>";
					html+=TagsHTML.inputText("nroDoc", "", numero_doc, "", "", "", true, "", false, false) + "<br/>";
					html+=" <br/>";

					html+=" <span> <label for=\"uploadfile\"><strong>DNI escaneado: </strong></label></span>";
					html+=" <input name=\"uploadfile\" type=\"file\" class=\"form-control\" id=\"uploadfile\" size=\"55\" maxlength=\"20\" value=\"Adjuntar\" required  /><br/>\n";

					html+=" <i>Es obligatorio respaldar la informaci&oacute;n con la <span style=\"color:red\" >imagen de su DNI</span>, de lo contrario la solicitud será rechazada.</i><br/>";

					html+=" <br/>";
					html+=" <span> <label for=\"email\"><strong>Ingrese su mail: </strong></label></span>";
					html+=TagsHTML.inputEmail("email", "", email, "", "100", "", true, "", false) + "<br/>";

					html+=" <br/>";
					html+=" </div>";
					html+="   <center style=\"padding: 0px 50px 0px 50px\" ><input name=\"boton_jquery\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"boton_jquery\" value=\"Solicitar clave\" type=\"submit\" ></center><br/>";
					html+=" </form>";

					html+=" <center>";
					html+=" <div id=\"dialogoCierre\" style=\"display:none\" title=\"Se est&aacute; procesando la informaci&oacute;n...\">";
					html+=" <p>Se est&aacute; procesando la informaci&oacute;n...</p>";
					html+=TagsHTML.loadingGrande();
					html+=" </div>";
					html+=" </center>";

					html+=" O diríjase personalmente al Centro IRC; <strong>"+ DATOS_GENERALES.UBICACION_OFICINA+"</strong> en el Campus de la "+DATOS_GENERALES.NOMBRE_INSTITUCION+". En el horario de "+
					DATOS_GENERALES.HORARIO_ATENCION+", <strong>traer documentaci&oacute;n.</strong><br/>";
			}
		}
		else{
			// The DNI is escaped before being echoed, because it comes straight from the request.
			html+=" <strong>NO existe</strong> un usuario registrado con el <strong>DNI "+escaparHtml(numero_doc)+"</strong> para generarlo complete el registro. <br/><br/>";
			html+=" <center><button class=\"btn btn-info\" type=\"button\" style=\"cursor:pointer;\" onclick=\"MM_goToURL('parent','registrar_persona.jsp')\">Registrar usuario</button></center><br/><br/>";
		}

		return html;
	}

	/**
	 * Records a manual password request from the form built by crearYEnviarNuevaClave. It saves a
	 * SolicitudClave, stores the uploaded DNI scan, shows a receipt with a short request number,
	 * and mails the same data to the applicant. Any exception, including a missing parameter,
	 * makes it return the literal "ERROR" instead of HTML.
	 */
	public String solicitarNuevaClave()throws Exception{
		String html="";
		try{
					html+=" <h1 class=\"titulodelcontenidodetexto\">Solicitud de Contraseña</h1>";
					html+="  <div class=\"content\"><br/>";
					// Every parameter is trimmed right away, so a missing field throws
					// NullPointerException, which the catch turns into "ERROR".
					String apellido=pagina.getParameter(PARAMETROS_PAGINAS.APELLIDO).trim();
					String nombre=pagina.getParameter("nombres").trim();
					String numero_doc=pagina.getParameter("nroDoc").trim();
					String email=pagina.getParameter("email").trim();

					// One timestamp is reused for the stored request, the receipt and the mail, so
					// all three show the same moment.
					java.sql.Timestamp hoy = Utils.hoySqlDate();

					SolicitudClave solClave=new SolicitudClave();
					solClave.setApellido(apellido);
					solClave.setNombre(nombre);
					solClave.setNumero_doc(numero_doc);
					solClave.setEmail(email);
					solClave.setFechaSolicitud(hoy);
					// The object is persisted first because the request number is copied from the
					// id that persistence assigns; reading getId before this line would give no
					// value.
					persistencia.hacerPersistente(solClave);

					//seteamos el numero de pedido
					solClave.setNumeroPedido(solClave.getId());

					//recojemos el archivo subido.
					String nombreArch="";
			      	// nombreArch is only filled in when a file arrived; the name returned by
			      	// grabarDniReinicioClave is what the links and images below point to.
			      	java.util.Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosMail(pagina.fileItems,"uploadfile");
				  	if(!archivos.isEmpty()){
						//Grabamos el DNI escaneado asociado a la solicitud
						ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
						nombreArch = controlDatosPersonales.grabarDniReinicioClave(archivos, solClave);
					}
					// Only the last six characters of the number are shown: id 1234567 gives
					// "234567", while 4521 stays "4521".
					String nroPedido=solClave.getNumeroPedido().toString();
					if(nroPedido.length()>6){
						nroPedido=nroPedido.substring(nroPedido.length()-6,nroPedido.length());
					}


					html+="  Su solicitud de cambio de clave ha sido registrada, en a lo sumo 48 hs hábiles su pedido ser&aacute; procesado.<br/>";
					html+="  Conserve el <strong>N&uacute;mero de pedido: " + nroPedido + "</strong> por cualquier reclamo.<br/><br/>";

					html+=" <div class=\"container\">\n";
					html+=" <div class=\"row\">                  <div class=\"col-md-4 col-sm-6 text-center\"></div>\n";
					html+=" <div class=\"col-md-4 col-sm-6 text-left\" style=\"background:white;background-clip: border-box; border: 1px solid rgba(0,0,0,.125); border-radius: .25rem; -webkit-box-shadow: 0 2px 5px 0 rgba(0,0,0,.16), 0 2px 10px 0 rgba(0,0,0,.12);box-shadow: 0 2px 5px 0 rgba(0,0,0,.16), 0 2px 10px 0 rgba(0,0,0,.12);padding:5px\">\n";

					html+="  <br/>";
					html+="  <strong>Pedido N°: </strong>" + nroPedido + "<br/>";
					html+="  <strong>Fecha de reclamo: </strong>" + Utils.getStrSqlDate(hoy) + " " + Utils.getHoraTimestamp(hoy)  + "hs.<br/>";
					html+="  <strong>Apellido y nombre: </strong>" + escaparHtml(apellido) + ", " + escaparHtml(nombre) + "<br/>";
					html+="  <strong>DNI: </strong>" + escaparHtml(numero_doc) + "<br/>";
					html+="  <strong>Email: </strong>" + escaparHtml(email) + "<br/>";

					// The extension is everything from the last dot, lower-cased: "dni.JPG" gives
					// ".jpg". A name without a dot, or an empty name when nothing was uploaded,
					// gives "" and falls into the download-link branch.
					String ext=nombreArch.lastIndexOf(".")>=0 ? nombreArch.substring(nombreArch.lastIndexOf("."),nombreArch.length()).toLowerCase() : "";
					// Files with common image extensions are shown inline; any other file is
					// offered as a download link with the same relative path.
					if(ext.compareTo(".gif")==0
						||ext.compareTo(".jpeg")==0
						||ext.compareTo(".jpg")==0
						||ext.compareTo(".bmp")==0
						||ext.compareTo(".png")==0
					){
						// The page uses the relative DNI folder path, which resolves against the
						// current site.
						html+= "<strong>Dni Escaneado: <br/> <img src=\"" + Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE + nombreArch + "\" title=\"Dni escaneado\"  style=\"width:100%\" border=0  >" +
								"<br/><br/>";
					}
					else{
						String htmlIconoEscaneoAlerta="";
						html+="<p>Archivo para descargar <a href=\""+ Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE + nombreArch+ "\" target=\"_blank\" >DNI ADJUNTADO</a>" + htmlIconoEscaneoAlerta + "</p><br/>\n";
					}

					html+="  <br/>";
					html+="  </div>";
					html+="<div class=\"col-md-4 col-sm-6 text-center\"></div> </div> </div>\n";

					//Enviar mail
					String cuerpo="Se ha recibido su solicitud de clave con los siguientes datos:<br><br>";
					cuerpo+="Fecha de solicitud: </strong>"+Utils.getStrSqlDate(hoy)+" "+Utils.getHoraTimestamp(hoy)+"hs.<br/>";
					cuerpo+="Apellido y nombre: "+escaparHtml(apellido)+", "+escaparHtml(nombre)+"<br/>";
					cuerpo+="DNI: "+escaparHtml(numero_doc)+"<br/>";
					cuerpo+="Email: "+escaparHtml(email)+"<br/>";
					cuerpo+="Pedido N°: "+nroPedido+"<br/><br/>";

					if(ext.compareTo(".gif")==0
						||ext.compareTo(".jpeg")==0
						||ext.compareTo(".jpg")==0
						||ext.compareTo(".bmp")==0
						||ext.compareTo(".png")==0
					){
						// The mail prefixes Server.RUTA_HTTP_SERVIDOR because a mail client has no
						// base URL to resolve a relative path against.
						cuerpo+= "Dni Escaneado: <br/> <img src=\"" + Server.RUTA_HTTP_SERVIDOR + Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE + nombreArch + "\" title=\"Dni escaneado\"  style=\"max-width:300px\" border=0  >" +
								"<br/><br/>";
					}
					else{
						String htmlIconoEscaneoAlerta="";
						cuerpo+="<p>Archivo para descargar <a href=\""+ Server.RUTA_HTTP_SERVIDOR+ Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE + nombreArch+ "\" target=\"_blank\" >DNI ADJUNTADO</a>" + htmlIconoEscaneoAlerta + "</p><br/>\n";
					}

					cuerpo+=" En a lo sumo 48 hs hábiles su pedido será procesado. Conserve el Número de pedido por cualquier reclamo. <br/><br/>";

					EnviarMailGmail enviarMailGmail=new EnviarMailGmail();
					// The send result is ignored, so the receipt HTML is returned even when the
					// mail was not sent.
					enviarMailGmail.enviandoMail(true,email,"Registro de solicitud de clave",cuerpo,"","");

		}catch(Exception e){
			e.printStackTrace();
			return "ERROR";
		}
		return html;
	}


	/**
	 * Genera una nueva clave, la setea en la persona y la envia por mail.
	 * @param per Persona a la que se le genera la nueva clave.
	 * @return <code>OK</code> si se logro enviar correctamente la nueva clave, <code>ERROR</code> en caso contrario.
	 */
	public String generacionAutomaticaClave(Persona per) {
		try {
			String email=per.getEmail();
			// getNuevaClave builds the new key. The plain text goes only into the mail body, while
			// the person keeps the encrypted form.
			StringBuffer buf=Utils.getNuevaClave();

			//Enviar mail
			String cuerpo="Se ha generado una nueva clave de acceso al "+DATOS_GENERALES.SIGLA_SISTEMA+"<br><br>";
			cuerpo+="Nueva Contraseña: "+ buf +"<br><br>";

			cuerpo+="Acceda al "+DATOS_GENERALES.SIGLA_SISTEMA +" en "+UtilsGenerarHtml.enlaceNombreServidor() +
					" y podrá comenzar a utilizar el sistema,<br><br>";
			cuerpo+="luego de ingresar puede cambiar su contraseña por otra de fácil memorización.<br><br>";

			//encriptamos la clave para que se guarde encriptada en la base de datos

			String encriptado = Util.encrypt(buf.toString());
			// The password is set on the person before the mail is sent, so an "ERROR" result
			// reports only the mail outcome and does not undo the change.
			per.setPassword(encriptado);

			//Enviamos el email de nueva clave
			EnviarMailGmail enviarMailGmail=new EnviarMailGmail();
			String resultadoEnvio=enviarMailGmail.enviandoMail(true,email,"Nueva clave de ingreso",cuerpo,"","");
			// Success is an exact match on the sender's confirmation text; any other text, or
			// null, counts as "ERROR".
			if(resultadoEnvio!=null && resultadoEnvio.compareTo("El envio se realizó correctamente.") == 0)
				return "OK";
			else
				return "ERROR";
		} catch (Exception e) {
			e.printStackTrace();
			return "ERROR";
		}
	}


	/**
	 * Obtiene los datos de la persona a partir de su dni.
	 * @param dni Documento de la persona.
	 * @return Datos de la persona.
	 */
	private Persona getPersonaPorDni(String dni) {
		// Exceptions are printed and turned into null, so callers cannot tell a failed lookup from
		// a DNI with no person.
		try {
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			return controlDatosPersonales.getPersonaPorDNI(dni);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Genera una nueva clave aleatoria y la setea en los datos de la persona.
	 * @param dni Documento de la persona.
	 * @return Datos de la persona con su nueva clave.
	 */
	public Persona obtenerPersonaYReiniciarClave(String dni) {
		// The DNI must belong to an existing person, since pers is used without a null check. The
		// generated key is only kept in encrypted form and is not returned, so the plain key
		// cannot be shown to anyone.
		Persona pers = getPersonaPorDni(dni);
		String password = Util.encrypt(Utils.getNuevaClave().toString());
		pers.setPassword(password);
		pers.setFechaCambioClave(Utils.hoySqlDate());
		return pers;
	}

	/**
	 * Recupera clave dada su anterior y su nueva clave. La verifica
	 *
	 * @return String
	 */
	public String recuperarClave()
			throws Exception {

		String html = "";
		// Reads the four change-key parameters and the session person. Nothing happens unless
		// Accion equals CAMBIAR_CLAVE, in which case the result is an empty string.
		String accion = pagina.getParameter("Accion");
		String clavevieja = pagina.getParameter("ClaveVieja");
		String clavenueva = pagina.getParameter("ClaveNueva");
		String confirmaclave = pagina.getParameter("ConfirmaClave");
		Long idPersona = pagina.getIdPersona();

		if (accion != null &&
				accion.compareTo(ACCIONES_A_REALIZAR.CAMBIAR_CLAVE) == 0) {
			Persona persona = (Persona)persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idPersona);

			// The stored password is encrypted, so the typed old key is encrypted the same way and
			// the two ciphertexts are compared. clavevieja holds the encrypted value from here on.
			clavevieja = Util.encrypt(clavevieja);

			if (clavevieja.compareTo(persona.getPassword()) != 0) {
				html += "    <tr>\n";
				html +=
						"     <strong >¡¡¡ CLAVE ANTERIOR INCORRECTA !!!</strong>\n";
				html += "    </tr>\n";
			}
			else if (clavevieja.compareTo(persona.getPassword()) == 0 &&
					clavenueva.compareTo(confirmaclave) == 0) {

				//Verificamos que no elija como clave los ultimos 5 digitos del DNI
				String numeroDoc = persona.getNumeroDoc();
				// The new key may not be the last five characters of the DNI: numeroDoc "12345678"
				// rejects "45678". A DNI shorter than five characters makes substring throw, and
				// the exception leaves the method.
				if(clavenueva.compareTo(numeroDoc.substring(numeroDoc.length() - 5,numeroDoc.length())) == 0){
					html += "    <tr>\n";
					html +=
					"     <strong >¡¡¡ LA CLAVE NUEVA ELEGIDA NO ES PERMITIDA POR RAZONES DE SEGURIDAD !!!</strong>\n";
					html += "    </tr>\n";
				}
				else if(clavenueva.compareTo(pagina.getParameter ("ClaveVieja"))==0)
      {
              html += "    <tr>\n";
              html +="     <strong >¡¡¡ NO PUEDE INGRESAR COMO NUEVA CLAVE LA MISMA QUE TIENE HASTA EL MOMENTO !!!</strong>\n";
              html += "    </tr>\n";
      }
        else {
					//encriptamos la clave para que se guarde encriptada en la base de datos
					persona.setPassword(Util.encrypt(clavenueva));
					// The change date is updated together with the password, so anything reading
					// fechaCambioClave sees when the key last changed.
					persona.setFechaCambioClave(Utils.hoySqlDate());

					html += "    <tr>\n";
					html +=
							"     <strong >    LA CLAVE HA SIDO MODIFICADA CORRECTAMENTE   </strong>\n";
					html += "    </tr>\n";
				}
			}
		}
		return html;
	}

	/**
	 * Obtiene el id de la ciudad de la cual es oriunda la persona, dado su id de persona.
	 * @param idPersona Id de la persona.
	 * @return Id de la ciudad de origen. Null si hubo algun error.
	 */
	public Long getCiudadPersona(Long idPersona){
		// Returns the id of the person's city. A person with no city gets the fixed id set below,
		// and a failed lookup returns null.
		Long idCiudad=null;
		try{
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			Ciudad ciudad=controlDatosPersonales.getPersona(idPersona).getCiudad();

			// The fallback id written below is used as is whenever the person has no city.
			if(ciudad != null)
				idCiudad=ciudad.getId();
			else
				idCiudad=new Long(1157);
		}
		catch(Exception ex) {
            ex.printStackTrace();
        }
        return idCiudad;
	}

	/**
	 * Obtiene el nombre de la ciudad de la cual es oriunda la persona, dado su id de persona.
	 * @param idPersona Id de la persona.
	 * @return Nombre de la ciudad de origen. Null si hubo algun error.
	 */
	public String getNombreCiudadPersona(Long idPersona){
		// A person with no city gets the literal name "RIO CUARTO", and a failed lookup returns
		// null.
		String nombreCiudad=null;
		try{
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			Ciudad ciudad=controlDatosPersonales.getPersona(idPersona).getCiudad();

			if(ciudad == null)
				nombreCiudad="RIO CUARTO";
			else
				nombreCiudad = ciudad.getNombre();
		}
		catch(Exception ex) {
            ex.printStackTrace();
        }
        return nombreCiudad;
	}

	/**
	 * Genera un elemento select con un listado de las ciudades de Argentina.
	 * @return String con un elemento select cargado con un listado de las ciudades de Argentina.
	 */
	public String generarSelectCiudades() {
		String html;
		try{
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			Vector ciudades = controlDatosPersonales.getCiudades();
			html = new String();

			//Hacemos aparecer en el select de ciudades al menos un elemento por defecto
			html += "        <select name=\"ciudad\" class=\"cargaInput\" id=\"ciudad\">\n";
			// The placeholder and "Todas" entries carry fixed values around the real city ids,
			// which appear in the order getCiudades returns them.
			html += "        <option value=\"555555\">Seleccionar</option>\n";

			Enumeration enumeration = ciudades.elements();
			while (enumeration.hasMoreElements()) {
				Ciudad ciudadPersona = (Ciudad)enumeration.nextElement();
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(
						ciudadPersona.getId().toString(), ciudadPersona.getNombre(),
						false);
			}
			html += "        <option value=\"888888\">Todas</option>\n";
			html += "       </select>\n";
		}
		catch(Exception ee){
			ee.printStackTrace();
			// Unlike the text getters, a failure here returns null rather than an error text, so
			// callers must check before concatenating.
			html=null;
		}
		return html;
	}

	/**
	 * Genera un elemento select con un listado de las provincias de Argentina.
	 * @return String con un elemento select cargado con un listado de las provincias de Argentina.
	 */
	public String generarSelectProvincia(String provinciaPersona) {
		String html;
		try{
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			Vector provincias = controlDatosPersonales.getProvincias();
			html = new String();

			//Hacemos aparecer en el select de provincias al menos un elemento por defecto
			html += "        <select name=\"provincia\" class=\"cargaInput\" onChange=\"submitProvincia();\" id=\"provincia\">\n";
			html += "        <option value=\"555555\">Seleccionar</option>\n";

			Enumeration enumeration = provincias.elements();
			while (enumeration.hasMoreElements()) {
				Provincia provincia = (Provincia)enumeration.nextElement();
				// The option whose name equals provinciaPersona exactly (case included) is
				// pre-selected. With null or no match, none is.
				if(provinciaPersona!=null && provincia.getNombre().compareTo(provinciaPersona)==0)
					html +=UtilsGenerarHtml.genererarHtmlOpcionSelect(provincia.getId().toString(), provincia.getNombre(), true);
				else
					html +=UtilsGenerarHtml.genererarHtmlOpcionSelect(provincia.getId().toString(), provincia.getNombre(), false);
			}
			html += "        <option value=\"888888\">Todas</option>\n";
			html += "       </select>&nbsp;&nbsp;*\n";
		}
		catch(Exception ee){
			ee.printStackTrace();
			html=null;
		}
		return html;
	}

	/**
	 * Obtiene la nacionalidad de la persona, dada su id de persona.
	 * @param idPersona Id de la persona.
	 * @return Nacionalidad de la persona, dada su id de persona o vacio si hubo algun error.
	 */
	public String getNacionalidadPersona(Long idPersona){
		// A null nationality becomes "Argentina", and a failed lookup leaves "". The person is
		// fetched a second time to read the non-null value.
		String CiudadPersona = "";
		try{
			ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
			String nac = controlDatosPersonales.getPersona(idPersona).getNacionalidad();

			if(nac == null)
				CiudadPersona="Argentina";
			else
				CiudadPersona=controlDatosPersonales.getPersona(idPersona).getNacionalidad();
		}
		catch(Exception ex) {
            ex.printStackTrace();
        }
        return CiudadPersona;
	}

	/**
	 * Obtiene un listado de todas las provincias de Argentina.
	 * @return Listado de todas las provincias de Argentina o null si ocurrio algun error.
	 */
	public java.util.Vector getProvincias() {
		try {
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			// Returns null on failure, which makes poblarProvincias and comboDinamico fail in
			// turn.
			return controlDatosPersonales.getProvincias();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;

	}

	/**
	 * Obtiene un listado de todas las provincias de Argentina y las carga en formato HTML
	 * dentro de un elemento select. La provincia cuyo nombre sea <code>nombreProvincia</code> es la elegida por defecto en el select.
	 * @param nombreProvincia Provincia elegida por defecto.
	 * @return String con el select cargado con todas las provincias de Argentina.
	 */
	public String poblarProvincias(String nombreProvincia){
		// Builds only the option tags, without a select element. getProvincias must succeed and
		// nombreProvincia must be non-null, because compareTo(null) throws.
		java.util.Vector provincias=getProvincias();
		java.util.Enumeration enu=provincias.elements();
		Provincia prov=null;
		String html="";
		String selected="";
		while(enu.hasMoreElements()){
			prov=(Provincia)enu.nextElement();
			// selected is cleared after each option, so only provinces whose name matches exactly
			// carry the attribute.
			if(prov.getNombre().compareTo(nombreProvincia)==0)
				selected="selected";
			html+="<option "+selected+" value=\""+prov.getId()+"\">";
			html+=prov.getNombre();
			html+="</option>\n";
			selected="";
		}
		return html;
	}

	/**
	 * Genera un codigo ajax para cargar el listado de provincias en un elemento select. Cuando el usuario selecciona una provincia
	 * carga en otro elemento select todas las ciudades de esa provincia.
	 * @param nombreProvincia Nombre de la provincia elegida por defecto.
	 * @param idCiudad Id de la ciudad elegida por defecto.
	 * @return String con el elemento select con todas las provincias de Argentina.
	 */
	public String comboDinamicoAJAX(String pathRaiz,String nombreProvincia,Long idCiudad) {
		// Emits a cargarCiudades(id_provincia, id_ciudad) script, a province select and a city
		// placeholder, then calls cargarCiudades once at load time. The server answer to
		// obtieneCiudades.jsp replaces the contents of div_ciudades.
		String html="";
		html+="<script language=\"javascript\">\n";
		html+=" function cargarCiudades(id_provincia,id_ciudad)\n";
		html+="{\n";
		html+=" $.ajax({\n";
		html+="\t         type: \"POST\",\n";
		html+="    dataType: \"text\",\n";
		html+="    url: \""+pathRaiz+"obtieneCiudades.jsp\",\n";
		// The provincia and ciudad ids are sent as a form-encoded body in the POST, not in the
		// URL.
		html+="    data: \"id_provincia=\"+id_provincia+\"&id_ciudad=\"+id_ciudad,\n";
		html+="    success: function(data)\n";
		html+="    {\n";
		html+="       document.getElementById('div_ciudades').innerHTML=data;\n";
		// The value -1 means no city was chosen, so the hidden localidad field and the name field
		// are reset after the new list arrives.
		html+="       \tif(id_ciudad == \"-1\"){\n";
		html+=" \t\t\tdocument.getElementById('nombreLocalidad').value='Seleccionar';\n";
		html+="\t\t\tdocument.getElementById('localidad').value=-1;\n";
		html+="      \t}\n";
		html+="      }\n";
		html+="      });  \n";
		html+="}\n";

		html+="</script>\n";

		// Choosing another province passes -1 as the city, so the new list starts unselected
		// instead of keeping a city from the old province.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Provincia","nombreProvincia",TagsHTML.inputSelect("provincia", "nombreProvincia", "", "cargarCiudades(this.value,-1);", "", "", false, "", false,poblarProvincias(nombreProvincia)),false,false,"");

		// The "CARGANDO..." option is only shown until the first AJAX answer replaces the div
		// contents.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Ciudad","nombreLocalidad_ajax","<div id=\"div_ciudades\">"+
				TagsHTML.inputSelect("nombreLocalidad_ajax", "", "", "", "", "", false, "", false,
				"<option selected value=\"-1\">CARGANDO...</option>\n")+ "</div>",false,false,"");

		html+=" <script languaje=\"javascript\">";
		html+=" var dato_provincia = $(\"#provincia\").val();";
		// Runs as soon as the script is parsed, using whatever province is pre-selected. idCiudad
		// must be non-null, or toString throws while the HTML is being built.
		html+="  cargarCiudades(dato_provincia,"+idCiudad.toString()+");";
		html+="</script>";
		return html;

	}

	/**
	 * Genera ciertos codigos de javascript para cargar el listado de provincias en un elemento select. Cuando el usuario selecciona una provincia
	 * carga en otro elemento select todas las ciudades de esa provincia.
	 * @param nombreProvincia Nombre de la provincia elegida por defecto.
	 * @param nombreCiudad Nombre de la ciudad elegida por defecto.
	 * @return String con los codigos generados por el metodo.
	 */
	public String comboDinamico(String nombreProvincia,String nombreCiudad){
		// Builds a province text field plus script that writes two dependent selects into a form
		// named "perfil". Province names go into catopt, and each province's city names and ids
		// are written into fixed branches of changeMenu keyed by select index. Any failed lookup
		// makes the whole method return null.
		String html = "";
		String writeln = "";
		try {
			html+="<tr>\n";
			html+="<td align=\"right\" >Provincia</td>\n";
			// The province name is inserted as is into the value attribute of a disabled text
			// input.
			html+="<td ><input type=\"text\" disabled='true' name='nombreProvincia' value=\""+nombreProvincia+"\">\n";
			html+="<SCRIPT LANGUAGE = 'JavaScript'>\n";
			//Declaramos el tamaño de la caja
			html+="var maxLength = 10;";
			html+="siteopt = new Array;";
			html+="var trueLength = siteopt.length;";
			// lst tracks how many options the secondary select currently holds, so changeMenu
			// knows how many to remove; it starts at 0.
			html+="var lst = siteopt.length;";
			html+="catopt = new Array;";
			html+="idCiudades = new Array;";

			//Ciclo for de las provincias.
			Vector provincias=getProvincias();
			java.util.Enumeration enu=provincias.elements();
			Provincia prov=null;

			// catopt[s] holds the s-th province from getProvincias. Because the primary select
			// starts with a "Cambiar..." option, catopt[0] ends up at select index 1.
			int s=0;
			while(enu.hasMoreElements()){
				prov=(Provincia)enu.nextElement();
				html += "catopt["+s+"]=\""+prov.getNombre()+"\"\n";
				s++;
			}
			html += "function changePage()\n";
			html += "{\n";
			html +="menuNum = document.perfil.SelectPrimary.selectedIndex;";
			html +="if (menuNum == -1)\n";
			html +="menuNum =0;\n";
			html +="if (menuNum == null)\n";
			html +="{\n";
			html +="alert(\"Por favor seleccione una opción\")\n";
			html +="return\n";
			html +="}\n";
			html +="else\n";
			html +="{\n";
			html +="i = document.perfil.SelectSecondary.selectedIndex;";
			html +="}\n";
			html +="}\n";
			html += "function changeMenuSecondary()\n";
			html +="{\n";
			html +="var indice=document.perfil.SelectSecondary.selectedIndex;";
			html +="document.perfil.localidad.value=document.perfil.SelectSecondary[indice].value;\n";
			html +="document.perfil.nombreLocalidad.value=document.perfil.SelectSecondary[indice].text;\n";
			html += "}\n";

			html += "function changeMenu()\n";
			html += "{\n";
			html +="menuNum = document.perfil.SelectPrimary.selectedIndex;";
			html +="document.perfil.nombreProvincia.value=document.perfil.SelectPrimary[menuNum].text;\n";


			// Each branch matches one select index to a province looked up by literal name: index
			// 1 is Buenos Aires, up to index 23 for Tucuman. The lists only match when
			// getProvincias returns provinces in that same order.
			html +="if (menuNum==1)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			// elementAt(0) throws when no province has this exact name; the catch at the end then
			// makes comboDinamico return null.
			Provincia provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Buenos Aires\"").elementAt(0);
			Vector v=getCiudadesProvincia(provincia.getId());
			java.util.Enumeration enumerat=v.elements();
			Ciudad cActual=null;
			int k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				// siteopt receives display Options and idCiudades the matching ids at the same
				// index k, which changeMenu later copies into option text and value.
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";
			// Index -1 or an undefined index gets a single "Cambiar..." entry.
			html +="if (menuNum==-1 || menuNum=='Undefined')\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			html +="siteopt[0] = new Option(\"Cambiar...\");";
			html +="idCiudades[0] = new Option(\"5000\");";

			html += "}\n";

			html +="if (menuNum==2)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Catamarca\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==3)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Chaco\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==4)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Chubut\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==5)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Cordoba\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==6)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Corrientes\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==7)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			// This lookup checks for an empty result before reading element 0, so a missing row
			// does not throw; provincia then keeps the province found for the previous index.
			Vector provs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Entre Rios\"");
			if(provs.size() >0)
				provincia=(Provincia)provs.elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==8)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Formosa\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==9)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Jujuy\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==10)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"La Pampa\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==11)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"La Rioja\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==12)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Mendoza\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==13)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Misiones\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==14)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Neuquen\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==15)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			// Guarded the same way as Entre Rios: when no row matches, provincia keeps its
			// previous value.
			provs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Rio Negro\"");
			if(provs.size() >0)
				provincia=(Provincia)provs.elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==16)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Salta\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==17)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"San Juan\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";


			html +="if (menuNum==18)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"San Luis\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==19)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Santa Cruz\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==20)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Santa Fe\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==21)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Santiago del Estero\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==22)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			// Guarded lookup as well, with its own vector instead of reusing provs.
			Vector provinciasTierraDelFuego=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Tierra del Fuego\"");
			if(provinciasTierraDelFuego.size() >0)
				provincia=(Provincia)provinciasTierraDelFuego.elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";

			html +="if (menuNum==23)\n";
			html += "{\n";
			html +="siteopt = new Array;";
			html +="idCiudades = new Array;";
			provincia=(Provincia)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Provincia","nombre==\"Tucuman\"").elementAt(0);
			v=getCiudadesProvincia(provincia.getId());
			enumerat=v.elements();
			cActual=null;
			k=0;
			while(enumerat.hasMoreElements()){
				cActual=(Ciudad)enumerat.nextElement();
				html +="siteopt["+k+"] = new Option(\""+cActual.getNombre()+"\");";
				html +="idCiudades["+k+"] = "+cActual.getId()+";";
				k++;
			}
			html += "}\n";


			// Removes options from index lst down to 1, then writes siteopt into the select with
			// idCiudades as values. Index 0 is skipped by the removal and is overwritten by the
			// fill whenever the chosen province has at least one city.
			html +="tot = siteopt.length;";
			html +="for (i=lst;i>0;i--)\n";
			html +="{\n";
			html +="document.perfil.SelectSecondary.options[i] = null\n";
			html +="}\n";
			html +="for (i=0;i<tot;i++)\n";
			html +="{\n";
			html +="document.perfil.SelectSecondary.options[i] = siteopt[i]\n";
			html +="document.perfil.SelectSecondary.options[i].value=idCiudades[i]\n";
			html +="}\n";
			html +="document.perfil.SelectSecondary.options[0].selected = true\n";
			// Saves the new option count so the next province change clears exactly these entries.
			html +="lst = siteopt.length\n";
			html += "}\n";

			html +=" </SCRIPT>\n";

			// document.writeln runs while the page is being parsed, so this script must stay
			// inline where the selects should appear, inside the table cell opened above.
			html +="<script language = \"JavaScript\">\n";
			html +="with (document)\n";
			html +="{\n";
			html +="writeln(\"<SELECT NAME=SelectPrimary onChange=changeMenu(this.form) >\")\n";
			html +="tot = catopt.length;";
			//first OPTION value
			html +="writeln(\"<OPTION>Cambiar...\" )\n";
			html +="for (i=0;i<tot;i++)\n";
			html +="{\n";
			html +="writeln(\"<OPTION>\" +catopt[i])\n";
			html +="}\n";
			html +="writeln(\"</SELECT>&nbsp;&nbsp;*\")\n";
			html +="writeln(\"</TD></TR><BR><TR><TD align=right>\")\n";
			html +="writeln(\"Ciudad<BR><BR></TD><TD>\")\n";
			// The secondary select starts with one "Cambiar..." entry; its real options are only
			// filled in by changeMenu after a province is picked.
			html +="writeln(\"<input type=text disabled='true' name='nombreLocalidad' value='"+nombreCiudad+"'><SELECT NAME=SelectSecondary onChange=changeMenuSecondary(this.form) >\")\n";
			//first secondary OPTION value
			html +="writeln(\"<OPTION value=+0+ >\" +'Cambiar...'+\"</OPTION>\" )\n";
			html +="writeln(\"</SELECT>&nbsp;&nbsp;*\")\n";
			html +="for (i=0;i<tot;i++)\n";
			html +="{\n";
			html +="idCiudades[i]=null\n;";
			html +=" siteopt[i]=null\n;";
			html +="}\n";
			html +="writeln(\"</TD></TR>\")\n";
			html +="}\n";
			html +="</script>\n";
		}catch(Exception ex){
			ex.printStackTrace();
			html=null;
		}
		return html ;
	}


	/**
	 * Genera un listado con las ciudades de una provincia. La ciudad cuyo id sea <code>idCiudad</code> es la elegida por defecto.
	 * @param idProvincia Id de la provincia.
	 * @param idCiudad Id de la ciudad.
	 * @return String con el listado con las ciudades de una provincia.
	 */
	public String getContenidoCiudadesProvincia(Long idProvincia,Long idCiudad) {
		// Returns a select of the province's cities with idCiudad pre-selected. Its name,
		// nombreLocalidad_ajax, is the same as the placeholder built in comboDinamicoAJAX.
		try {
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			Vector ciudades = controlDatosPersonales.getCiudadesProvincia(idProvincia);
			java.util.Enumeration enu = ciudades.elements();
			Ciudad ciu = null;
			String html = "";
			String selected = "";
			boolean fue_selected=false;
			String opciones="";
			while (enu.hasMoreElements()) {
				ciu = (Ciudad)enu.nextElement();
				// A null idCiudad makes compareTo throw, which the catch turns into a null result.
				if (ciu.getId().compareTo(idCiudad) == 0) {
					selected = "selected";
					fue_selected=true;
				}
				opciones+="<option " + selected + " value=\"" +  ciu.getId() +  "\">" +  ciu.getNombre();
				opciones+="</option>\n";
				selected = "";
			}
			// When no city matched, a selected placeholder with value -1 is added at the end, the
			// same value comboDinamicoAJAX uses for "no city".
			if(!fue_selected)
				opciones+="<option selected value=\"-1\">Seleccionar la localidad</option>\n";

			// Each change of city calls the page's cambiaLocalidad function with the select
			// element.
			html = TagsHTML.inputSelect("nombreLocalidad_ajax", "", "", "cambiaLocalidad(this)", "", "", false, "", false,opciones);

			return html ;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Obtiene un listado de todas las ciudades de una provincia.
	 * @param idProvincia Id de la provincia.
	 * @return Listado de todas las ciudades de la provincia.
	 */
	public Vector getCiudadesProvincia(Long idProvincia) {
		try {
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			// Returns null on failure; comboDinamico then fails on v.elements() and returns null
			// as a whole.
			return controlDatosPersonales.getCiudadesProvincia(idProvincia);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Obtiene un listado de todas las ciudades de Argentina.
	 * @return Listado de todas las ciudades de Argentina.
	 */
	public java.util.Vector getCiudades() {
		try {
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			return controlDatosPersonales.getCiudades();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Obtiene el nombre de la provincia por defecto, a traves de la ciudad de origen del usuario.
	 * @param idPersona Id del usuario.
	 * @return String con el nombre de la provincia por defecto.
	 */
	public String getProvinciaPersona(Long idPersona){
		String provinciaPersona = "";
		try{
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			// A failure leaves the empty string, not TEXTOS.ERROR as most other getters here
			// return.
			provinciaPersona=controlDatosPersonales.getProvinciaPersona(idPersona);
		}
		catch(Exception ex) {
            ex.printStackTrace();
        }
        return provinciaPersona;
  }

  /**
  * Metodo que devuelve la calle de la persona dada
  *
  */
  public String getCallePersona(Long idPersona){
        String callePersona;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // A null street on the person is returned as null; only a failed lookup turns into
          // TEXTOS.ERROR.
          callePersona=controlDatosPersonales.getPersona(idPersona).getCalle();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return callePersona;
    }

    /**
    * Metodo que devuelve la altura calle de la persona dada
    *
    */
    public String getAlturaCallePersona(Long idPersona){
        String alturaCallePersona;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Same pattern: the stored value is returned as is, with TEXTOS.ERROR only when the
          // lookup throws.
          alturaCallePersona=controlDatosPersonales.getPersona(idPersona).getAlturaCalle();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return alturaCallePersona;
  }

  /**
  * Metodo que devuelve el path de la foto de la persona dada
  *
  */
  public String getPathFotoPersona(Long idPersona){
        String pathFoto;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Returns the stored file name as recorded by grabarFoto, for example "42.png", not a
          // full path.
          pathFoto=controlDatosPersonales.getPersona(idPersona).getPathFoto();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return pathFoto;
  }

   public String getTelefonoPersona(Long idPersona){
        String telefonoFijo;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Fixed phone number, read with the same lookup and error rule as the other getters.
          telefonoFijo=controlDatosPersonales.getPersona(idPersona).getTelefono();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return telefonoFijo;
  }

  public String getTelefonoCelPersona(Long idPersona){
        String numeroCelular;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Mobile number without its prefix; getCaractTelefonoCelPersona reads the prefix
          // separately.
          numeroCelular=controlDatosPersonales.getPersona(idPersona).getNumeroCelular();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return numeroCelular;
  }

  public String getCaractTelefonoCelPersona(Long idPersona){
        String caracteristica;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Mobile prefix, stored apart from the number returned by getTelefonoCelPersona.
          caracteristica=controlDatosPersonales.getPersona(idPersona).getCaracteristicaCelular();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return caracteristica;
  }

  /**
  * Metodo para setear la calle de una persona
  *
   */
  public void setCallePersona(Long idPersona,String calle){
     try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Changes the street directly on the loaded entity, with no call to a cambio... method;
          // errors are only printed.
          controlDatosPersonales.getPersona(idPersona).setCalle(calle);
     } catch(Exception ex) {
            ex.printStackTrace();
     }
  }

/**
 * Cambio la ciudad de origen del usuario.
 * @param idPersona Id del usuario.
 * @param ciudad Ciudad por defecto.
 */
public void setCiudadPersona(Long idPersona,String ciudad){
     try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // The city is passed as a string and resolved by cambioCiudadPersona; failures are
          // printed and not reported.
          controlDatosPersonales.cambioCiudadPersona(idPersona,ciudad);
     } catch(Exception ex) {
            ex.printStackTrace();
     }
  }


  /**
  * Metodo para setear la altura de una persona
  *
  */
  public void setAlturaCallePersona(Long idPersona,String calle){
     try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // The parameter named calle holds the street number here, and it is written to
          // alturaCalle.
          controlDatosPersonales.getPersona(idPersona).setAlturaCalle(calle);
     } catch(Exception ex) {
            ex.printStackTrace();
     }
  }


/**
 * Genera una nueva clave, la envia por mail y la setea en el usuario.
 * @param apellido Apellido de usuario.
 * @param nombre Nombre de usuario.
 * @param tipoDoc Tipo de documento de usuario.
 * @param numeroDoc Número de documento de usuario.
 * @param usuario Nombre de usuario para ingresar al sistema.
 * @return <code>ERROR_DATOS</code> si los datos no coinciden, <code>ERROR</code> ante un error, o el resultado de la generacion de la clave.
 */
public String crearYEnviarNuevaClave(String apellido,String nombre,String tipoDoc,String numeroDoc,String usuario){
		// Resets the password only when login, surname, name and document type all match the DNI's
		// person, ignoring case. A mismatch gives "ERROR_DATOS", a match returns
		// generacionAutomaticaClave's "OK" or "ERROR", and an exception gives "ERROR".
		try{
			Persona per=getPersonaPorDni(numeroDoc);
			if(per==null)
				return "ERROR_DATOS";
			String loginPer=per.getLogin();
			String apellidoPer=per.getApellido();
			String nombrePer=per.getNombre();
			String tipoDocPer=per.getTipoDoc();

			// A null field on the person makes compareToIgnoreCase throw, so that person ends in
			// "ERROR" instead of "ERROR_DATOS".
			if(loginPer.compareToIgnoreCase(usuario)!=0 ||
				apellidoPer.compareToIgnoreCase(apellido)!=0 ||
				nombrePer.compareToIgnoreCase(nombre)!=0 ||
				tipoDocPer.compareToIgnoreCase(tipoDoc)!=0)
				return "ERROR_DATOS";
			else
				return generacionAutomaticaClave(per);
		}catch(Exception e){
			e.printStackTrace();
		}
		return "ERROR";
	}

/**
 * Obtiene los datos de la persona a partir de su email.
 * @param email Cuenta de correo de la persona.
 * @return Datos de la persona.
 */
private Persona getPersonaPorEmail(String email) {
		try {
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			// Looks the person up by email; as with getPersonaPorDni, an exception becomes null.
			return controlDatosPersonales.getPersonaPorEmail(email);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}


    public String getEmailPersona(Long idPersona){
        String emailPersona;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // A person with no email returns null here, while a failed lookup returns TEXTOS.ERROR.
          emailPersona=controlDatosPersonales.getPersona(idPersona).getEmail();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return emailPersona;
    }

     /**
    * Metodo para setear email de una persona
    *
    */
    public void setEmailPersona(Long idPersona,String email){
       try{
            ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
            // The email is written straight to the loaded entity without any format or uniqueness
            // check in this method.
            Persona persona = controlDatosPersonales.getPersona(idPersona);
            persona.setEmail(email);
       } catch(Exception ex) {
              ex.printStackTrace();
       }
    }

    public Long cambioNombrePersona(Long idPersona, String nombrePersona) {
        Long retorno = null;
        // No try/catch here, so unlike the setters the id returned by the control, or any runtime
        // exception, reaches the caller.
        ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
        retorno = controlDatosPersonales.cambioNombrePersona(idPersona, nombrePersona);
        return retorno;
    }

    public String getTipoDocPersona(Long idPersona){
        String tipoDoc;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Read with the same lookup and error rule as the other getters.
          tipoDoc=controlDatosPersonales.getPersona(idPersona).getTipoDoc();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return tipoDoc;
    }

     /**
    * Metodo para setear el tipo de documento de una persona
    *
    */
    public void setTipoDocPersona(Long idPersona,String tipoDoc){
       try{
            ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
            // Writes the document type directly on the loaded entity.
            controlDatosPersonales.getPersona(idPersona).setTipoDoc(tipoDoc);
       } catch(Exception ex) {
              ex.printStackTrace();
       }
    }

    public String getNumeroDocPersona(Long idPersona){
        String nro_doc;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // The stored document number is returned as is, with TEXTOS.ERROR on failure.
          nro_doc=controlDatosPersonales.getPersona(idPersona).getNumeroDoc();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return nro_doc;
    }

    public String getLoginPersona(Long idPersona){
        String login;
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // The stored login is returned as is, with TEXTOS.ERROR on failure.
          login=controlDatosPersonales.getPersona(idPersona).getLogin();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
        return login;
    }

	public String getRecibeInfoMail(Long idPersona){
		String recibe;
		try{
			ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
			recibe=controlDatosPersonales.getPersona(idPersona).getRecibeInfoMail();

			// A null preference becomes "N", so generarHTMLCheckboxInfoMail can use the result
			// without a null check.
			if(recibe==null)
				recibe="N";

		}
		catch(Exception ex) {
		    ex.printStackTrace();
		    return TEXTOS.ERROR;
		}
		return recibe;
	}

	public String getComparteInfo(Long idPersona){
		String recibe;
		try{
			ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
			recibe=controlDatosPersonales.getPersona(idPersona).getComparteInfo();

			// Same null-to-"N" rule, matched to generarHTMLCheckboxComparteInfo.
			if(recibe==null)
				recibe="N";

		}
		catch(Exception ex) {
		    ex.printStackTrace();
		    return TEXTOS.ERROR;
		}
		return recibe;
	}

	public String getRecibeInfoCelular(Long idPersona){
		String recibe;
		try{
      ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
      recibe=controlDatosPersonales.getPersona(idPersona).getRecibeInfoCelular();

      // Same null-to-"N" rule, matched to generarHTMLCheckboxInfoCelular.
      if(recibe==null)
        recibe="N";
    }
    catch(Exception ex) {
        ex.printStackTrace();
        return TEXTOS.ERROR;
		}
		return recibe;
	}

    public void setNumeroDocPersona(Long idPersona,String numero_doc){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // The DNI change goes through the control's cambioNumeroDocPersona; errors are printed
          // only.
          controlDatosPersonales.cambioNumeroDocPersona(idPersona,numero_doc);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Modifica el campo que indica si el usuario desea recibir informacion por correo.
     * @param idPersona Id de la persona.
     * @param recibe String que indica si o no el usuario desea recibir información por mail.
     */
    public void setRecibeInfoMailPersona(Long idPersona,String recibe){
        try{
            ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
            // The value is passed unchanged to the control; the matching checkbox treats "S" as
            // yes.
            controlDatosPersonales.cambioRecibeInfoMailPersona(idPersona,recibe);
        }
        catch(Exception ex) {
           ex.printStackTrace();
        }
    }

    public void setRecibeInfoCelularPersona(Long idPersona,String recibe){
        try{
            ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
            // The value is passed unchanged to the control for the mobile-contact preference.
            controlDatosPersonales.cambioRecibeInfoCelularPersona(idPersona,recibe);
        }
        catch(Exception ex) {
           ex.printStackTrace();
        }
    }

    public void setComparteInfo(Long idPersona,String comparte){
        try{
            ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
            // The value is passed unchanged to the control for the share-information preference.
            controlDatosPersonales.cambioComparteInfoPersona(idPersona,comparte);
        }
        catch(Exception ex) {
           ex.printStackTrace();
        }
    }


   public void setProvinciaPersona(Long idPersona, String provincia, String nombreCiudad){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Province and city name are sent together so the control can resolve the city within
          // that province.
          controlDatosPersonales.cambioProvinciaPersona(idPersona,provincia, nombreCiudad);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setApellidoPersona(Long idPersona,String nuevoApellido){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Delegates to the control, which is the place to change how the surname is stored.
          controlDatosPersonales.cambioApellidoPersona(idPersona,nuevoApellido);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setNacionalidadPersona(Long idPersona,String nuevaNacionalidad){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Delegates to the control; getNacionalidadPersona still shows "Argentina" for a null
          // value.
          controlDatosPersonales.cambioNacionalidadPersona(idPersona,nuevaNacionalidad);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setNombrePersona(Long idPersona,String nuevoNombre){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Same call as cambioNombrePersona but the result is dropped and errors are swallowed.
          controlDatosPersonales.cambioNombrePersona(idPersona,nuevoNombre);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTelefonoPersona(Long idPersona,String numeroTel){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Delegates to the control and prints any failure.
          controlDatosPersonales.cambioTelefonoPersona(idPersona,numeroTel);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTelefonoCelularPersona(Long idPersona,String numeroTelCel){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Mobile number only; the prefix is set with setCaractTelefonoCelularPersona.
          controlDatosPersonales.cambioTelefonoCelularPersona(idPersona,numeroTelCel);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCaractTelefonoCelularPersona(Long idPersona,String numeroTelCel){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // Despite the parameter name, this value is stored as the mobile prefix.
          controlDatosPersonales.cambioCaracteristicaTelefonoCelularPersona(idPersona,numeroTelCel);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

	public void setEspacioFisicoDisponible(Long idPersona){
	    try{
	      ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
	      // Delegates to asignandoEspacioFisicoDisponible and prints any failure.
	      controlDatosPersonales.asignandoEspacioFisicoDisponible(idPersona);
	    }
	    catch(Exception ex){
	    	ex.printStackTrace();
	    }
    }

  /**
   * Builds a post form that adds a forum message, with hidden Accion=AGREGAR and idForo fields and
   * an optional file field. It needs contenidoDatosPersonales to be set for the form action.
   */
  private String generarHTMLAgregarMensajeForo(Long idForo) {
    String html="";
    html+="      <h4>Agregar mensaje </h4>\n";
    html+="      <form action=\""+contenidoDatosPersonales.getPathNombrePagina()+"\" method=\"post\"  name=\"addMensaje\" id=\"addMensaje\">\n";
    html+="        <input name=\"Accion\"  value=\""+ACCIONES_A_REALIZAR.AGREGAR+"\" type=\"hidden\"></td>\n";
    html+="        <input name=\"idForo\"  value=\""+idForo+"\" type=\"hidden\"></td>\n";
    html+="        <table border=\"0\" cellpadding=\"2\" cellspacing=\"2\" width=\"570\">\n";
    html+="          <tbody>\n";
    html+="           <tr>\n";
    html+="            <td align=\"right\"><label for=\"TituloMensaje\">Título</label></td>\n";
    // The hint text is the field's initial value, not a placeholder attribute, so it is submitted
    // unless the user replaces it.
    html+="            <td><input name=\"TituloMensaje\" class=\"cargaInput\" id=\"mensajeTitulo\" style=\"width: 400px;\"  value=\"Coloque un título descriptivo. Máximo: 50 caracteres\" maxlength=\"50\" type=\"text\"></td>\n";
    html+="           </tr>\n";
    html+="           <tr>\n";
    html+="            <td align=\"right\" valign=\"top\"><label for=\"ContenidoMensaje\">Mensaje</label></td>\n";
    html+="            <td><textarea name=\"ContenidoMensaje\" rows=\"7\" class=\"cargaInput\" id=\"mensajeContenido\" style=\"width: 400px;\" >Escriba\n";
    html+=" aquí su mensaje. Su nombre y la fecha se agregan automáticamente por lo\n";
    html+=" que no es necesario incluir esta información. Máximo: 100 caracteres</textarea></td>\n";
    html+="           </tr>\n";
    html+="           <tr>\n";
    html+="            <td align=\"right\" nowrap=\"nowrap\"><label for=\"archivo\">Adjuntar archivo</label> </td>\n";
    html+="            <td><input name=\"archivo\" id=\"archivo\" style=\"width: 400px;\" type=\"file\">\n";
    html+="            <input name=\"Submit\" class=\"boton\" value=\"Subir\" type=\"submit\"></td>\n";
    html+="           </tr>\n";
    html+="           <tr>\n";
    html+="            <td>&nbsp;</td>\n";
    html+="            <td><input name=\"agregarMensaje\" class=\"boton\" id=\"agregarMensaje\" value=\"Agregar Mensaje\" type=\"submit\"></td>\n";
    html+="           </tr>\n";
    html+="         </tbody>\n";
    html+="        </table>\n";
    html+="       </form>\n";

    return html;
  }

  /**
   * Builds the same form layout as generarHTMLAgregarMensajeForo, but with a hidden idPersona
   * field and a submit button named modificarPersona.
   */
  private String generarHTMLModificarPersona(Long idPersona) {
    String html="";

    html+="      <h4>Agregar mensaje </h4>\n";
    html+="      <form action=\""+contenidoDatosPersonales.getPathNombrePagina()+"\" method=\"post\"  name=\"addMensaje\" id=\"addMensaje\">\n";
    html+="        <input name=\"Accion\"  value=\""+ACCIONES_A_REALIZAR.AGREGAR+"\" type=\"hidden\"></td>\n";
    html+="        <input name=\"idPersona\"  value=\""+idPersona+"\" type=\"hidden\"></td>\n";
    html+="        <table border=\"0\" cellpadding=\"2\" cellspacing=\"2\" width=\"570\">\n";
    html+="          <tbody>\n";
    html+="           <tr>\n";
    html+="            <td align=\"right\"><label for=\"TituloMensaje\">Título</label></td>\n";
    html+="            <td><input name=\"TituloMensaje\" class=\"cargaInput\" id=\"mensajeTitulo\" style=\"width: 400px;\"  value=\"Coloque un título descriptivo. Máximo: 50 caracteres\" maxlength=\"50\" type=\"text\"></td>\n";
    html+="           </tr>\n";
    html+="           <tr>\n";
    html+="            <td align=\"right\" valign=\"top\"><label for=\"ContenidoMensaje\">Mensaje</label></td>\n";
    html+="            <td><textarea name=\"ContenidoMensaje\" rows=\"7\" class=\"cargaInput\" id=\"mensajeContenido\" style=\"width: 400px;\" >Escriba\n";
    html+=" aquí su mensaje. Su nombre y la fecha se agregan automáticamente por lo\n";
    html+=" que no es necesario incluir esta información. Máximo: 100 caracteres</textarea></td>\n";
    html+="           </tr>\n";
    html+="           <tr>\n";
    html+="            <td align=\"right\" nowrap=\"nowrap\"><label for=\"archivo\">Adjuntar archivo</label> </td>\n";
    html+="            <td><input name=\"archivo\" id=\"archivo\" style=\"width: 400px;\" type=\"file\">\n";
    html+="            <input name=\"Submit\" class=\"boton\" value=\"Subir\" type=\"submit\"></td>\n";
    html+="           </tr>\n";
    html+="           <tr>\n";
    html+="            <td>&nbsp;</td>\n";
    html+="            <td><input name=\"modificarPersona\" class=\"boton\" id=\"agregarMensaje\" value=\"Modificar\" type=\"submit\"></td>\n";
    html+="           </tr>\n";
    html+="         </tbody>\n";
    html+="        </table>\n";
    html+="       </form>\n";

    return html;
  }

 /**
 * Compara si la clave vieja ingresada es correcta o no.
 * @param claveViejaIngresada Clave vieja ingresada.
 * @param idPersona Id de la persona.
 * @return HTML con un campo oculto <code>ClaveOK</code> en <code>OK</code> si la clave es correcta, o en <code>NO</code> si es incorrecta.
 */
public String controlClaveVieja(String claveViejaIngresada, String idPersona) throws Exception {
	// The person is loaded from pagina.getIdPersona(), the session user.
	Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
	String html = "";
	// The typed key is compared with the decrypted stored password. A null or empty input always
	// produces the hidden ClaveOK field set to "NO".
	if (claveViejaIngresada != null && claveViejaIngresada.compareTo("") != 0 && claveViejaIngresada.compareTo(Util.decrypt(persona.getPassword())) == 0){
		html+="<input name=\"ClaveOK\" type=\"hidden\" id=\"ClaveOK\" value=\"OK\">\n";
		html+="<div id=\"itemOKClaveVieja\" style=\"padding-left:10px;\" >\n";
		html+="<label style=\"color:#008000;font-size:12px;\">Clave actual correcta</label>\n";
		html+="</div>\n";
	}else{
		html+="<input name=\"ClaveOK\" type=\"hidden\" id=\"ClaveOK\" value=\"NO\">\n";
		html+="<div id=\"itemERRORClaveVieja\" style=\"padding-left:10px\" >\n";
		html+="<label style=\"color:#aa0033;font-size:12px;\">Clave actual incorrecta</>\n";
		html+="</div>\n";
	}
	return html;
}

  /**
   * Builds the change-password form for the session user. The field names (Accion, ClaveVieja,
   * ClaveNueva, ConfirmaClave, email, emailControl) are the parameters modificarClave reads, and
   * the client-side checks are wired in through event handlers.
   */
  public String generarHTMLCambiarClave() throws Exception {
    String html = "";
    Long idPersona = pagina.getIdPersona();
    Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
    ContenidoCambioClave contenidoCambioClave = new ContenidoCambioClave(pagina);
    // The AJAX URL carries the person id and ends with an empty controlClaveAnterior parameter; it
    // is handed as is to controlAjaxClaveVieja on the ClaveVieja field.
    String pagina_jsp_ajax=pagina.getPathRaiz()+"siat/campus_ajax_metodo_generico.jsp?"+
    					   "idPersona="+idPersona+"&"+
    					   "controlClaveAnterior=";

	html+=jQueryPlugins.validate("idForm","ClaveNueva");

    String cambiarclave = pagina.getParameter("cambiarclave");
    // With cambiarclave=1 in the request, a notice about updating the key is added, using the
    // person's first name.
    if(cambiarclave != null && cambiarclave.compareTo("1") == 0){
    	
    html+="<script type=\"text/javascript\">";
    // The first name is placed inside a single-quoted JavaScript string literal.
    html+="setTimeout(mensajeAvisoCambioClave('" + persona.getNombre() + "'), 2000);";
	
	html+="</script>";
	
		String mensajeAviso = persona.getNombre() + ", te redirigimos a &eacute;sta p&aacute;gina para que actualices tu clave"+
							  " con el fin de mejorar la seguridad de tu cuenta.<br>Adem&aacute;s, te permitir&aacute; utilizar aplicaciones adicionales que pronto te estaremos notificando." +
							  "<br> Muchas gracias. Equipo de desarrollo del "+DATOS_GENERALES.SIGLA_SISTEMA+".";
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Atención!",mensajeAviso);
		html+="<br>";
    }		

	//Mensaje recomendación de clave.
	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Atención!","La clave debe tener al menos 8 caracteres y estar compuesta de, al menos, dos de las siguientes alternativas: letras min&uacute;sculas, may&uacute;sculas, n&uacute;meros y caracteres especiales, por ejemplo: &%#@?¿.");	

	html += "<form name=\"clave\" id=\"clave\" action=\"" +
		contenidoCambioClave.getPathNombrePagina() + "\" method=\"post\">\n";
    
    html+=TagsHTML.inputHidden("Accion", "",ACCIONES_A_REALIZAR.CAMBIAR_CLAVE);
	
	// Course and commission pages also post their organisation id, since those pages need it to
	// rebuild their context.
	if( pagina instanceof PaginaCurso || pagina instanceof PaginaComision )
      html+=TagsHTML.inputHidden("idOrganizacion", "",pagina.getIdOrganizacion().toString());
    
	html+="<br><br>";
      
    html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Clave actual:","ClaveVieja",TagsHTML.inputPaswordEvento("ClaveVieja","","","","","","controlAjaxClaveVieja(this,'"+pagina_jsp_ajax+"')","","","","Ingrese la clave actual",true,"",false,false),true,true,"<div id=\"divControlClaveVieja\"></div>\n");
	
	html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Nueva clave:","",TagsHTML.inputPaswordEvento("ClaveNueva","","","","","","ValidarClaveSegura()","","ValidarClaveSeguraParcial()","","Ingrese la nueva clave",true,"",false,false),true,true,jQueryPlugins.validate_Label());
	
	html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Confirme su nueva clave:","ConfirmaClave",TagsHTML.inputPaswordEvento("ConfirmaClave","","","","","","controlConfirmacionClave()","","ValidarConfirmacionClaveSeguraParcial()","","Confirme la nueva clave",true,"",false,false),true,true,
	"<div id=\"itemOKConfirmacionClave\" style=\"display:none;padding-left:10px;float:left;\"><label style=\"color:#008000;font-size:12px;\">Coinciden las claves\n"+
	TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CHECK,1,"","Coinciden","color:green")+
	"</label></div>\n"+
	"<label id=\"itemERRORConfirmacionClave\" style=\"display:none;padding-left:10px;float:left;color:#aa0033;font-size:12px;\">No coinciden las claves</label>\n"+
	"<label style=\"margin-left:15px;color:#aa0033;font-size:12px;\" id=\"avisoClaveNueva\" ></label>\n"
	);

	 // The email is read-only. Only when the emailControl box is ticked does the parameter arrive,
	 // and only then does modificarClave store the posted address.
	 html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "¿Este es tu correo?", "email",
              "<input name=\"email\" class='form-control' readonly type=\"email\" id=\"email\"  " +
              HTML5_ETIQUETAS.REQUIRED + "  value=\"" + persona.getEmail() + "\"  " +
              HTML5_ETIQUETAS.AUTOCOMPLETE_OFF +
              "  onpaste=\"alert('Para mejor control no podes pegar');return false;\" >",
			  true,true,TagsHTML.inputCheckbox("emailControl","","","","","tildaModificarCuenta();","",false,"",false,"Modificar cuenta"));
				  
	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","La cuenta de correo es importante tenerla actualizada ya que la utilizamos para las distintas notificaciones, y una de ellas es para cuando te olvidas la clave.")+"<br>\n";
				  
 	html+=" <center>";
    html+="<input name=\"botton\" type= \"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" onClick=\"Validar()\" id=\"botton\" value=\"Cambiar Clave\" />\n";
    
	html+="</center>\n";
    html+="  </form>\n";

	// Puts the cursor in the old-key field when the page loads.
	html+="<script>document.clave.ClaveVieja.focus();</script>\n";
    return html;
  }

  /**
   * Applies the form from generarHTMLCambiarClave. The old key is checked, and the new key must
   * match its confirmation. On success it stores the encrypted key and date, updates the email if
   * asked, mails a notice, and forwards to the home page. Without Accion=CAMBIAR_CLAVE it returns
   * "".
   */
  public String modificarClave() throws Exception {
    //Verificamos si cambia o no la clave

    String html = "";
    String accion = pagina.getParameter("Accion");
    String clavevieja = pagina.getParameter("ClaveVieja");
    String clavenueva = pagina.getParameter("ClaveNueva");
    String confirmaclave = pagina.getParameter("ConfirmaClave");
	String email = pagina.getParameter("email");
    String controlEmail = pagina.getParameter("emailControl");
    Long idPersona = pagina.getIdPersona();

    if (accion != null &&
        accion.compareTo(ACCIONES_A_REALIZAR.CAMBIAR_CLAVE) == 0) {
      Persona persona = (Persona)persistencia.getObjectoPorId(
          "persistencia.dominio.Persona", idPersona);

    // Same encrypted comparison as in recuperarClave: the typed old key is encrypted and compared
    // with the stored value.
    clavevieja = Util.encrypt(clavevieja);
      if (clavevieja.compareTo(persona.getPassword()) != 0) {
        html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","La clave anterior es incorrecta, no se realiz&oacute; la modificaci&oacute;n")+"<br>\n";
        html+="<script type=\"text/javascript\">";
        html+="alert('La clave anterior es incorrecta, por lo tanto no fue modificada. Le solicitamos intente nuevamente. Gracias.');";
        html+="</script>";
      }
      else if (clavenueva.compareTo(confirmaclave) == 0) {
          persona.setPassword(Util.encrypt(clavenueva));
          persona.setFechaCambioClave(Utils.hoySqlDate());
          
          // An unticked checkbox sends no parameter, so null keeps the stored email.
          if( controlEmail != null )
            persona.setEmail(email);

          //Enviar mail
          String cuerpo="Has actualizado la clave de acceso al "+DATOS_GENERALES.SIGLA_SISTEMA+".";
  		  cuerpo+="<br><br>";
          cuerpo+="Nueva Contraseña: "+clavenueva+"<br><br>";
		  cuerpo+="Te recomendamos guardar este mensaje, puede que te resulte útil si en algún momento te olvidas la clave.<br>";
		  
          EnviarMailGmail enviarMailGmail=new EnviarMailGmail();
          // The address is read after the possible update above, so the notice goes to the new
          // address when the email was changed.
          enviarMailGmail.enviandoMail(true,persona.getEmail(),"Actualización de la clave de ingreso",cuerpo,"","");

          html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","La clave fue modificada correctamente")+"<br>\n";

          // getContenidoInicio picks the home content for this page, and its path becomes the
          // forward target shown after the success message.
          ContenidoInicio contenidoInicio = new ContenidoInicio(pagina);
          contenidoInicio = contenidoInicio.getContenidoInicio(pagina);
          String paginaForward = contenidoInicio.getPathNombrePagina();
          html += UtilsGenerarHtml.generarHTMLForward(paginaForward);

      }
      else{
        html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","No coincide la clave nueva y su confirmaci&oacute;n, no se realiz&oacute; la modificaci&oacute;n")+"<br>\n";
        html+="<script type=\"text/javascript\">";
        html+="alert('No coincide la clave nueva, por lo tanto no fue modificada. Le solicitamos intente nuevamente. Gracias.');";
        html+="</script>";
        }
      }
    return html;
  }

/**
 * Builds a static form with email and login fields. The empty action posts back to the current
 * URL, and the button calls validar(), which just submits the form.
 */
public String generarHTMLRecuperarClave() throws Exception {
		String html = "";
				 html +=
						  " <script type=\"text/javascript\">\n    " +
						  " function validar()\n                 " +
						  " {\n                                  " +
						  " document.clave.submit();\n           " +
						  " }\n                               " +
						  " </script>\n ";
				html +="          <div id=\"cuerpo\">\n";
				html +="                    <form name=\"clave\" action=\"\" method=\"post\">\n";
				html +="              <table border=0 cellpadding=4 cellspacing=0>\n";
				html +="                <tbody>\n";
				html +="                <tr>\n";
				html +="                  <td class=\"cuerpo\">&nbsp;</td>\n";
				html +="                  <td class=\"cuerpo\">\n";
				html +="                    <div align=\"right\">Ingrese su email o el nombre de usuario, la nueva clave generada será enviada a su cuenta de correo:</div>\n";
				html +="                  </td>\n";
				html +="                   <td>&nbsp</td></tr>       ";
				html +="                   <tr>    ";
				html +="                  <td class=\"cuerpo\">\n";
				html +="                    <div align=\"right\">Email:</div>\n";
				html +="                  </td>\n";
				html +="                  <td>\n";

				html +="                  <input name=\"email\"  type=\"text\" size=\"30\" maxlength=\"30\" id=\"email\" >\n";

				html +="                  </td>\n";
				html +="                  </tr>\n";
				html +="                   <tr>    ";
				html +="                   <tr><td>&nbsp;</td>    ";
				html +="                   </tr>    ";
				html +="                  <td class=\"cuerpo\">\n";
				html +="                    <div align=\"right\">Usuario:</div>\n";
				html +="                  </td>\n";
				html +="                  <td>\n";
				html +="                  <input name=\"login\"  type=\"text\" size=\"30\" maxlength=\"30\" id=\"login\" >\n";
				html +="                  </td>\n";
				html +="                  </tr>\n";
				html +="  <tr>\n";
				html +="    <td class=\"alternaFinal\">       <div align=\"center\">&nbsp;</div>    </td>\n";
				html +="    <td height=\"30\" class=\"alternaFinal\">      <div align=\"center\">\n";
				html +="         <input name=\"botton\" type= \"button\" class=\"boton\" onClick=\"validar();\" id=\"botton\"  value=\"Recuperar clave\" >\n";
				html +="      </div>    </td>\n";
				html +="  </tr>\n";
				html +="  </tbody>\n";
				html +="  </table>\n";
				html +="  </form>\n";
				html +="  </div>\n";

		return html;
	}


	/**
	 * Compara si el nombre de usuario ingresado esta disponible o no. En caso de no poder utilizar el nombre elegido, genera sugerencias de nombres.
	 * @param nombreUsr Nombre de usuario ingresado.
	 * @return String con toda la información relativa a los nombres de usuario.
	 */
	public String verificarDisponibilidadNombreUsuario(String nombreUsr) {
		// Returns the control's availability text wrapped in a span. When that text contains
		// "invalido" and both name and surname came in the request, clickable login suggestions
		// are appended. Any exception gives "".
		Long idUsr	= pagina.getIdPersona();

		String html="";
		String resultado	= "";

		try{
			ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
			resultado	= controlDatosPersonales.verificarDisponibilidadNombreUsuario(idUsr, nombreUsr.trim());
			html+="<span id=\"username_resultado_disponibilidad\">";
			html+=resultado;
			String apellidoPersona = "";
			String nombrePersona = "";
			String dniPersona = "";
			if (pagina.getParameter("apellido") != null) apellidoPersona = new String(pagina.getParameter("apellido"));
			if (pagina.getParameter("nombres") != null) nombrePersona = new String(pagina.getParameter("nombres"));
			if (pagina.getParameter("nroDoc") != null) dniPersona = new String(pagina.getParameter("nroDoc"));

			// The check depends on the control's message containing the word "invalido"; changing
			// that wording would stop suggestions from appearing.
			if( nombrePersona.compareTo("") != 0 && apellidoPersona.compareTo("") != 0 && resultado.contains("invalido")) {
				// Names pass through renombrandoCaracteres before the login candidates are built
				// from them.
				apellidoPersona=ManejoString.renombrandoCaracteres(apellidoPersona);
				nombrePersona=ManejoString.renombrandoCaracteres(nombrePersona);

				html+=mostrarNombresDeUsuariosPosibles(apellidoPersona, nombrePersona, dniPersona);
			}

			html+="</span>";
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
		return html;
	}

	/**
	 * Compara si existe algun usuario con el email ingresado.
	 * @param emailUsr Cuenta de correo.
	 * @return String indicando si el email solicitado es valido o no.
	 */
	public String verificarDisponibilidadEmailUsuario(String emailUsr) {
		Long idUsr	= pagina.getIdPersona();

		String html="";
		String resultado = "";

		try{
			ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
			// The email is trimmed before the check; the control's message is returned as is
			// inside the span.
			resultado	= controlDatosPersonales.verificarDisponibilidadEmailUsuario(idUsr, emailUsr.trim());
			html+="<span id=\"email_resultado_disponibilidad\">";
			html+=resultado;
			html+="</span>";
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
		return html;
	}

   public void setLoginPersona(Long idPersona,String login){
        try{
          ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
          // The login change goes through cambioLoginPersona; failures are printed only.
          controlDatosPersonales.cambioLoginPersona(idPersona,login);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * Busca identificadores posibles para ser asignados como nombre de usuario a la persona que se esta registrando.
	 * @param apellido Apellido de la persona.
	 * @param nombre Nombre de la persona.
	 * @param dni Documento de la persona.
	 * @return String con los posibles nombres de usuario.
	 */
	public  String mostrarNombresDeUsuariosPosibles(String apellido, String nombre, String dni)
	{
		// Each suggestion becomes a link that calls asignarNombreUsr with the login and the
		// ajax_metodo_generico.jsp path.
		String pagina_ajax=pagina.getPathPaginas()+"ajax_metodo_generico.jsp";
		String result="<br/>";
		Vector listadoNombres = sugerirNombresDeUsuario(apellido, nombre, dni);
		if (listadoNombres.size() > 0) {
			result += "Sugerencias: <br/>";
			// At most four suggestions are shown, in the order sugerirNombresDeUsuario produced
			// them.
			for (int j = 0; j<listadoNombres.size() && j < 4; j++) {
				String nomb = (String)listadoNombres.elementAt(j);
				result += "&nbsp;&nbsp; - <a href=\"javascript:void(0)\" onclick=\"asignarNombreUsr('" + nomb + "','"+pagina_ajax+"')\" >" + nomb + "</a><br/>";
			}
		}
		return result;
	}


/**
* Metodo para Sugerir nombres posibles para Nombre de Usuario.
*
*/
	public Vector sugerirNombresDeUsuario(String apellido, String nombre, String dni)
	{
		// Builds login candidates in a fixed order and keeps those for which searchByLogin returns
		// false. nombre must be non-empty, or the prefix loop's substring throws. A candidate can
		// appear more than once, for example when a name prefix ends in a space that is later
		// removed.
		ControlArchivos ctrlArchivos = new ControlArchivos(persistencia);
		Vector listadoNombres = new Vector();
		int hasta = 1;
		String login="";
		boolean resulBusqueda = false;

		// nombre.apellido
		login = nombre + "." + apellido;
		// Spaces are removed before lower-casing and filtering: nombre "Ana Maria", apellido
		// "Lopez" gives "anamaria.lopez" passed to filtraLogin.
		login = login.replaceAll(" ","");
		login = ctrlArchivos.filtraLogin(login.toLowerCase());
		resulBusqueda=ctrlArchivos.searchByLogin(login);
		if(!resulBusqueda)
				listadoNombres.add(login);

		// nombre apellido
		if((nombre.indexOf(" ") != -1) || (apellido.indexOf(" ") != -1)){
			login = nombre + " " + apellido;
			// Only the first space becomes a dot: "Ana Maria Lopez" turns into "Ana.Maria Lopez",
			// then "ana.marialopez".
			login = login.replaceFirst(" ",".");
			login = login.replaceAll(" ","");
			login = ctrlArchivos.filtraLogin(login.toLowerCase());
			resulBusqueda=ctrlArchivos.searchByLogin(login);
			if(!resulBusqueda)
				listadoNombres.add(login);
			}

		//nombre.apellido + 3 ultimos digitos del dni
		if(dni.compareTo("") != 0 && dni.length() > 3){
			String dni3 = dni.substring(dni.length() - 3, dni.length());
			String dni2 = dni.substring(dni.length() - 2, dni.length());

			login = nombre + "." + apellido + dni3;
			login = login.replaceAll(" ","");
			login = ctrlArchivos.filtraLogin(login.toLowerCase());
			resulBusqueda=ctrlArchivos.searchByLogin(login);
			if(!resulBusqueda)
					listadoNombres.add(login);

			//nombre.apellido + 2 ultimos digitos del dni
			login = nombre + "." + apellido + dni2;
			login = login.replaceAll(" ","");
			login = ctrlArchivos.filtraLogin(login.toLowerCase());
			resulBusqueda=ctrlArchivos.searchByLogin(login);
			if(!resulBusqueda)
					listadoNombres.add(login);
		}

		//prefijos del nombre + .apellido
		do{
			// hasta grows from 1 to the length of nombre: "Ana Maria" gives "a.lopez", "an.lopez",
			// "ana.lopez" (twice, since "Ana " loses its space), and so on up to "anamaria.lopez".
			login = nombre.substring(0,hasta++) + "." + apellido;
			login = login.replaceAll(" ","");
			login = ctrlArchivos.filtraLogin(login.toLowerCase());
			resulBusqueda=ctrlArchivos.searchByLogin(login);
			if(!resulBusqueda)
					listadoNombres.add(login);
		}while(hasta < nombre.length()+1);

		return listadoNombres;
	}


	/**
	 * Checks the given data against the DNI's person and, if everything matches, returns the
	 * course rooms that person joined in recent years. A mismatch, an unknown DNI or a null query
	 * result all give null.
	 */
	public Vector recuperacionContrasenaVerificarDatosPaso2(String nombre, String apellido, String tipo_doc, String numero_doc, String calle, String numero) throws Exception{
		Vector resultado=null;
		
		Persona per=getPersonaPorDni(numero_doc);
		if(per!=null){
			// Stored values are upper-cased and trimmed but the arguments are compared as given,
			// so callers must pass upper-case, trimmed text for name, surname, document type and
			// number.
			String apellidoPer=per.getApellido().toUpperCase().trim();
			String nombrePer=per.getNombre().toUpperCase().trim();
			String tipoDocPer=per.getTipoDoc().toUpperCase().trim();
			String callePer="";
			String nroPer="";
			if(per.getCalle()!=null)
				callePer=per.getCalle().toUpperCase().trim();
			if(per.getAlturaCalle()!=null)
				nroPer=per.getAlturaCalle().toUpperCase().trim();
			
			if(apellidoPer.compareTo(apellido) != 0 || 
					nombrePer.compareTo(nombre) != 0 || 
					tipoDocPer.compareTo(tipo_doc) != 0||
					!(callePer.indexOf(calle) != -1 ||
				     calle.indexOf(callePer) != -1 ) ||
					nroPer.compareTo(numero) != 0 )
				return null;
			else{//buscamos las aulas del usuario
				
				String filtro="";
   			    
				//consulta participantes del curso que el usuario como rol de participante.
			    filtro+="aula.tipoAula.nombre ==\""+ TIPO_AULAS.CURSO+"\" && ";//TIPO CURSO
			    filtro+="persona.id == " + per.getId() + " && ";
			    filtro+=" ( ((Curso)aula).estadoAula.descripcion == \""+ ESTADO_AULAS.ACTIVO +"\" || ((Curso)aula).estadoAula.descripcion == \""+ ESTADO_AULAS.FINALIZADO + "\") && ";
			    Date hoy=new Date();
			    // The window starts on 1 January three years before the current year (anioHoy()
			    // minus 3) and ends today.
			    int anioAct= Utils.anioHoy()
					       ,anioIni=anioAct-3;
	 	   		Timestamp primero=Utils.getTimestamp("01", "01",String.valueOf(anioIni));
	 	   		Timestamp ultimo=Utils.getTimestamp(String.valueOf(hoy.getDate()),String.valueOf(hoy.getMonth()+1),String.valueOf(Utils.anioHoy()));

	 	   		filtro+=" aula.fechaCreacion >= primero & aula.fechaCreacion <= ultimo";
	 	   					   
	 	   		String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo"	;
	 	   		// primero and ultimo are passed as declared query parameters named in the
	 	   		// parametros string.
	 	   		Vector part=persistencia.getObjectosPorClase("persistencia.dominio.Participante","",filtro,"",parametros,primero, ultimo,null,true);
	 	   		
	 	   		if(part!=null){
	 	   			resultado=new Vector();
	 	   			
	 	   			for(int i=0;i<part.size();i++){
	 	   				Participante p=(Participante)part.elementAt(i);
	 	   				// One room is added per participation, in query order.
	 	   				resultado.add(p.getAula());
	 	   			}
	 	   			
	 	   			return resultado;
	 	   		}
			}
		}
		return resultado;
	}
	
	/**
	 * @param misAulas Vector con las aulas del usuario, que se excluyen de la busqueda.
	 * @param cantAulasUsr cantidad de aulas del usuario; se devuelven a lo sumo 7 menos esa cantidad.
	 */
	public Vector recuperacionContrasenaOtrasAulas(Vector misAulas, int cantAulasUsr) throws Exception{
			
		// Picks up to 7 - cantAulasUsr CURSO rooms in ACTIVO or FINALIZADO state created in the
		// same three-year window, leaving out the rooms in misAulas. When more are found, a random
		// subset is taken.
		String filtro="";
		   
		//consulta cursos activos o finalizados de los ultimos años.
	    filtro+="tipoAula.nombre ==\""+ TIPO_AULAS.CURSO+"\" && ";//TIPO CURSO
        filtro+=" ( estadoAula.descripcion == \""+ ESTADO_AULAS.ACTIVO +"\" || estadoAula.descripcion == \""+ ESTADO_AULAS.FINALIZADO + "\") && ";
        Date hoy=new Date();
	    int anioAct= Utils.anioHoy()
	       ,anioIni=anioAct-3;
 	   	Timestamp primero=Utils.getTimestamp("01", "01",String.valueOf(anioIni));
 	   	Timestamp ultimo=Utils.getTimestamp(String.valueOf(hoy.getDate()),String.valueOf(hoy.getMonth()+1),String.valueOf(Utils.anioHoy()));

 	   	filtro+=" fechaCreacion >= primero & fechaCreacion <= ultimo";
 	   	 
 	   	Vector resultado=new Vector();
	    
 	   	// Each excluded room adds " id !=X &&". With ids 5 and 9 the filter ends "... && id !=5 &&
 	   	// id !=9 &&".
 	   	if(misAulas.size()>0){
	    	filtro+=" && ";
		 	for(int i=0;i<misAulas.size();i++){
	    	 	Aula a=(Aula) misAulas.elementAt(i);
	    	 	filtro+=" id !=" + a.getId() + " &&";
	    	}
	    	// Removes the last two characters, the trailing "&&", so the filter ends with "id !=9
	    	// ".
	    	filtro=filtro.substring(0,filtro.length()-2);
		}
 	   	
 	   	String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo"	;
 	   	Vector cursos=persistencia.getObjectosPorClase("persistencia.dominio.Curso", "", filtro, "", parametros, primero, ultimo, null, true);
 		// With cantAulasUsr 3 the limit is 4: finding 10 courses gives 4 random ones. With 7 or
 		// more rooms the limit is 0 or less, so any non-empty result yields an empty vector.
 		if(cursos.size()>7-cantAulasUsr)//si encontro más de las que queremos
 		{
 			int[] pos  = posicionesAleatorias(cursos.size());
 			for(int k=0;k<7-cantAulasUsr;k++)
	 			resultado.add(cursos.elementAt((pos[k])-1));
 		}else
 			resultado = cursos;
 			
 		return resultado;
 		
	}
	
	/**
	 * Returns the files of this person's DescargaMaterial records that have a file, an empty
	 * vector when there are none, and null when the DNI matches nobody.
	 */
	public Vector recuperacionContrasenaMaterialesUsr(String numero_doc) throws Exception{
		Vector resultado=new Vector();
		String html="";
		Persona per=getPersonaPorDni(numero_doc);
		if(per!=null){
		
			// Only downloads that point to a file are read, so getArchivo below never adds null.
			String filtroMat="persona.id == " + per.getId() + " && archivo!=null ";
			
			Vector descargasDeLaPersona=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial","", filtroMat,null);	
			if(descargasDeLaPersona.size()>0){
				resultado=new Vector();
				for(int i=0;i<descargasDeLaPersona.size();i++){
					DescargaMaterial desc = (DescargaMaterial)descargasDeLaPersona.elementAt(i);
					resultado.add(desc.getArchivo());
				}
				return resultado;
			}
			return resultado;
		}
		return null;
	}
	
	/**
	 * Picks up to 7 - cantMatUsr files stored under the materials folder, leaving out
	 * misMateriales. The exclusion and random selection work as in
	 * recuperacionContrasenaOtrasAulas.
	 */
	public Vector recuperacionContrasenaOtrosMateriales(Vector misMateriales, int cantMatUsr) throws Exception{
		Vector resultado=new Vector();
		
		// Keeps files whose path contains the MATERIALES folder name between slashes.
		String filtro="(path.indexOf(\"/"+ CARPETAS_ARCHIVOS_RECURSO.MATERIALES + "/\")>= 0) ";
		
		if(misMateriales.size()>0){
	    	filtro+=" && ";
		 	for(int i=0;i<misMateriales.size();i++){
	    	 	Archivo a=(Archivo) misMateriales.elementAt(i);
	    	 	filtro+=" id !=" + a.getId() + " &&";
	    	}
	    	filtro=filtro.substring(0,filtro.length()-2);
		}
		
		Vector archivos =persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo","", filtro,null);
		// The same limit rule as for courses: once cantMatUsr reaches 7, a non-empty result leads
		// to an empty vector.
		if(archivos.size()>7-cantMatUsr)//si encontro más de las que queremos
		{
			int[] pos  = posicionesAleatorias(archivos.size());
			for(int k=0;k<7-cantMatUsr;k++)
 				resultado.add(archivos.elementAt((pos[k])-1));
		}else
			resultado = archivos;
		
		return resultado;
	}

	/**
	 * Genera una permutacion aleatoria de los numeros 1..cant.
	 */
	public int[] posicionesAleatorias(int cant){
			// Rejection sampling: random numbers are drawn until cant distinct values from 1 to
			// cant are collected. cant 0 returns an empty array at once, and cant 3 might return
			// {2, 3, 1}.
			int[] ndigitos=new int[cant];
			Random rnd=new Random();
			int pos=0;
			while(pos<cant){
				// nextDouble times cant+1, truncated, gives 0 to cant. 0 is rejected, as is any
				// value already taken in the first pos slots.
				int n=(int)(rnd.nextDouble()*(cant+1));
				if(n>0){
					boolean noexiste = true;
					for(int j=0;j<pos&&noexiste;j++)
						if(ndigitos[j]==n)
							noexiste=false;
					if(noexiste){
						ndigitos[pos]=n;
						pos++;
					}
				}
			}
			return ndigitos;
	}
	
	public Aula obtenerAula(Long idAula) throws Exception {
		// Throws when the lookup fails, unlike the helpers above that print errors and return
		// null.
		return (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
	}
	
	public Archivo obtenerMaterial(Long idArchivo) throws Exception {
		// Loads an Archivo by id; exceptions reach the caller.
		return (Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
	}
}
