/*
 * Builds the HTML fragments and handles the form posts for the administration screens that review
 * password-reset requests (SolicitudClave). generarHTMLMostrarTipoSolicitudes emits a state filter
 * and a hidden progress banner whose id, progreso, is hidden by the scripts at the top of the
 * later fragments, so that fragment must already be on the page when they load.
 * generarHTMLTablaSolicitudes lists the requests, and each row links to generarHTMLDatosSolicitud
 * through the MostrarDatosSolicitud AJAX action. For every state except ACEPTADO, that detail view
 * adds a user search (generarHTMLIngresaDatosDeBusqueda feeding buscarUsuario) and the
 * no-resolution form built by generarHTMLSinResolucion. The last two public methods read posted
 * parameters: restablecerContrasena resets a user's password and marks the request accepted, while
 * registrarCambioDeEstado stores another state and emails the requester.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.administracion.ContenidoAdministracion;
import cliente.pagina.contenido.administracion.ContenidoAdministrarSolicitudClave;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_SOLICITUD_CLAVE;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Persona;
import persistencia.dominio.SolicitudClave;

import server.Singleton;
import server.administracion.ControlAdministracion;
import server.administracion.ControlAdministrarSolicitudClave;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperAdministrarSolicitudClave extends Helper{

	/**
	 * Data access for requests and people, created once in the constructor and shared by all
	 * methods of this helper.
	 */
	ControlAdministrarSolicitudClave controlAdministrarSolicitudClave = null;

	/**
	 * The control is built from the persistencia inherited from Helper, which is why it is created
	 * only after super(pagina) has run.
	 */
	public HelperAdministrarSolicitudClave(Pagina pagina) {
		super(pagina);
		this.controlAdministrarSolicitudClave = new ControlAdministrarSolicitudClave(persistencia);
	}

	//---------------------------------------------------------------
	//----------------------- ADM CLAVES ----------------------------
	//---------------------------------------------------------------
	public String generarHTMLIngresaDatosDeBusqueda(String apellido, String nombre, String documento, String email, String mensaje)throws Exception{
		String html="";

		try
		{
			String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?" +
					"ajaxInvocadoPor" + "=SecretariaCampus&" +
					"ajaxSubseccion" + "=administrarSolicitudClave&" +
					"ajaxAccion" + "=BusquedaDatos";

			html += "<fieldset>\n";
			html += "    <legend>Ingrese datos de B&uacute;squeda <small>(No son obligatorios los tres campos)</small></legend>\n";
			html += "  <form action=\"\" method=\"post\" name=\"busquedaUsuarios\" id=\"busquedaUsuarios\">\n";

			//APELLIDO, NOMBRE Y DOCUMENTO
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(
					TagsHTML.inputText("apellido", "", "", "", "", "Apellido", false,"", false, false),
					TagsHTML.inputText("nombres", "", "", "", "", "Nombre", false,"", false, false),
					TagsHTML.inputText("documento", "", documento, "", "", "Nro de documento", false,"", false, false)
					); html += "<br/>";
			html += TagsHTML.inputHidden("email", "", email);
			html += TagsHTML.inputHidden("MensajeReinicio", "", mensaje);

			html += " <center><input name=\"Accion\" type=\"button\" class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\""+"Accion"+"\" value=\"Ver datos de usuarios\" onclick=\"buscarUsuariosAdmClave('"+paginaAjax+"')\"/></center><br/>";

			html +="  </form>\n";

			html += "    <div id=\"tablaBusquedaUsuarios\">";

			html += buscarUsuario("","",documento, email, mensaje);//busco de primera instancia solo con documento, para indicar cual es el usuario a modificar

			html +="    </div><br/>";
			html += "</fieldset>\n";
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLIngresaDatosDeBusqueda");
		}

		return html;
	}

	/**
	 * Returns one table row per person returned by getPersonas, with a Reiniciar button on each
	 * row. All text that comes from the database is passed through escaparHtml before it is
	 * written into the page.
	 */
	public String buscarUsuario(String apellidoPersona, String nombrePersona, String documentoPersona, String email, String mensaje)throws Exception
	{
		String html="";

		try
		{
			// Surname and name are upper-cased with the default locale before the lookup, so
			// "gómez" is searched as "GÓMEZ". A null value is passed through unchanged.
			if(apellidoPersona!=null){apellidoPersona=apellidoPersona.toUpperCase();}
			if(nombrePersona!=null){nombrePersona=nombrePersona.toUpperCase();}

			Vector personas=controlAdministrarSolicitudClave.getPersonas(apellidoPersona,nombrePersona,documentoPersona);

			html += "<a id=\"atablaBusquedaUsuarios\"></a>";
			html += "<div id=\"tablaBusquedaUsuarios\">";

			// Hides the progress banner once this fragment arrives, because the AJAX search shows
			// the banner while it waits.
			html += "  <script>document.getElementById(\"progreso\").style.display = 'none';</script>\n";

			// The column-definition argument is empty, so all seven columns use the table plugin's
			// default sorting.
			html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("tablausuarios", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(), false,false, false, false,false, false, false, "", false, "", false, "");
			html += "  <table id=\"tablausuarios\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' >\n";
			html += "   <thead>\n";
			html += "    <tr>\n";
			html += "     <th>Apellido</th>\n";
			html += "     <th style=\"text-align: center;\">Nombre</th>\n";
			html += "     <th style=\"text-align: center;\">Documento</th>\n";
			html += "     <th style=\"text-align: center;\">Usuario</th>\n";
			html += "     <th style=\"text-align: center;\">Email</th>\n";
			html += "     <th style=\"text-align: center;\">Contraseña</th>\n";
			html += "     <th style=\"text-align: center;\">Contraseña (&Uacute;ltimo cambio)</th>\n";
			html += "    </tr>\n";
			html += "   </thead>\n";
			html += "   <tbody>\n";

			String fechaCambioClave = "";

			for(int j=0;j<personas.size();j++)
			{
				Persona persona=(Persona)personas.elementAt(j);

				html += "  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html += "      <td>"+escaparHtml(persona.getApellido())+"</td>\n";
				html += "      <td align=\"center\"> "+escaparHtml(persona.getNombre())+"</td>\n";
				html += "      <td align=\"center\"> "+escaparHtml(persona.getNumeroDoc())+"</td>\n";
				html += "      <td align=\"center\"> "+escaparHtml(persona.getLogin())+"</td>\n";
				html += "      <td align=\"center\"> "+escaparHtml(persona.getEmail())+"</td>\n";
				// Puts the person's full name into the page under a field named from the person
				// id, the same id that the row's Reiniciar button passes to
				// mensajeConfirmacionCambioClave.
				html += TagsHTML.inputHidden("AP_NOM_"+persona.getId(), "", persona.getNombreYApellido());
				// email and mensaje are JavaScript-escaped first and then HTML-escaped. Inside the
				// onclick attribute the browser decodes entities before it runs the script, so
				// both layers are needed; for example, O'Neil becomes O\'Neil and then
				// O\&#39;Neil.
				html += "      <td align=\"center\"> <input class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"' type=\"button\" onclick=\"mensajeConfirmacionCambioClave("+
						persona.getId()+",'"+escaparHtml(escaparJs(email))+"','"+escaparHtml(escaparJs(mensaje))+"');\" value=\"Reiniciar\"/></td>\n";

				//Solo se muestra la fecha del ultimo cambio de clave si es anterior a hoy.
				if(persona.getFechaCambioClave()!=null)
				{
					// A change dated today is not after hoySqlDate, so it shows "- ". Yesterday's
					// change shows the formatted date, and a null date shows "-".
					if(Utils.hoySqlDate().after(persona.getFechaCambioClave()))
					{
						fechaCambioClave = Utils.getStrSqlDate(persona.getFechaCambioClave());
					}
					else{
						fechaCambioClave = "- ";}
				}
				else
				{
					fechaCambioClave = "-";
				}
				html += "      <td align=\"center\"> "+fechaCambioClave+"</td>\n";

				html += "    </tr>\n";
			}

			html += "    </tbody>\n";
			html += "  </table>\n";
			html += "</div>";
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "buscarUsuario");
		}

		return html;

	}

	//---------------------------------------------------------------
	//--------------------- REINICIO CLAVE --------------------------
	//---------------------------------------------------------------

	public String generarHTMLMostrarTipoSolicitudes() throws Exception{
		String html = "";

		try
		{
			String onChangeJavaScript = "";
			String pathAjax = pagina.getPathPaginas()  + "ajax_metodo_generico.jsp?" + "ajaxInvocadoPor" + "=SecretariaCampus" +
			  "&" + "ajaxSubseccion" + "=administrarSolicitudClave" +
			  "&" + "ajaxAccion" + "=ActualizarTablaSolicitud";

			html += " <div id=\"progreso\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label id=\"progresoMsj\">Actualizando tabla...</label></div>";
			html += "<form name=\"BuscarSolicitudes\" id=\"BuscarSolicitudes\" >";

			String opciones = "      <option selected value=\""+ESTADO_SOLICITUD_CLAVE.PENDIENTE+"\">"+ESTADO_SOLICITUD_CLAVE.PENDIENTE+"</option>\n";
			opciones += "      <option value=\""+ESTADO_SOLICITUD_CLAVE.RECHAZADO+"\">"+ESTADO_SOLICITUD_CLAVE.RECHAZADO+"</option>\n";
			opciones += "      <option value=\""+ESTADO_SOLICITUD_CLAVE.ACEPTADO+"\">"+ESTADO_SOLICITUD_CLAVE.ACEPTADO+"</option>\n";
			opciones += "      <option value=\""+ESTADO_SOLICITUD_CLAVE.ELIMINADO+"\">"+ESTADO_SOLICITUD_CLAVE.ELIMINADO+"</option>\n";
			opciones += "      <option value=\""+ESTADO_SOLICITUD_CLAVE.ESPERA+"\">"+ESTADO_SOLICITUD_CLAVE.ESPERA+"</option>\n";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione las solicitudes que desea visualizar", "tiposSolicitudClave", TagsHTML.inputSelectMultiple("tiposSolicitudClave", "", "", "", "", "", false, onChangeJavaScript, false, opciones), true, true,
					"<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" onClick=\"actualizarTablaSolicitudClave('" + pathAjax + "')\" value=\"Actualizar Tabla de Solicitudes\" name=\"ActualizarTablaSolicitud\" id=\"ActualizarTablaSolicitud\" />");

			html += "</form>\n";
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLMostrarTipoSolicitudes");
		}

		return html;

	}

	/**
	 * Lists requests filtered by state. When defecto is true, the posted tiposSolicitudClave
	 * values are ignored and only PENDIENTE is used, which matches the preselected option of the
	 * filter. When defecto is false, the posted values are used as they are, and that array is
	 * null if nothing was selected.
	 */
	public String generarHTMLTablaSolicitudes(boolean defecto) throws Exception{
		String html = "";

		try
		{
			html += "<script>document.getElementById(\"progreso\").style.display = 'none';</script>\n";
			html += "<a id=\"aTablaSolicitudClave\"></a>";
			html += "<div id=\"TablaSolicitudClave\">\n";

			String pathAjax = pagina.getPathPaginas()  + "ajax_metodo_generico.jsp?" +
			"ajaxInvocadoPor" + "=SecretariaCampus&" +
			"ajaxSubseccion" + "=administrarSolicitudClave&" +
			"ajaxAccion" + "=MostrarDatosSolicitud";

			html += "       <fieldset>\n";
			html += "     <legend>Administrar solicitudes de claves</legend>\n";

			// The column definitions give columns 1 and 2 (zero-based, the two date-and-time
			// columns) the date-euro type, so they sort as dates rather than as text.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaSolicitudes", false, false, false, new String[]{}, 0, "{ \"type\": \"date-euro\", targets: 1 },{ \"type\": \"date-euro\", targets: 2 }", false, true, false, pagina.getPathRaiz(), false,false, false, false,false, false, false, "", false, "", false, "");
			html += "     <table id=\"tablaSolicitudes\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' > \n";
			html += "        <thead>\n";
			html += "        <tr>\n";
			html += "         <th >Nro Pedido</th>\n";
			html += "         <th >Fecha y hora solicitud</th>\n";
			html += "         <th >Fecha y hora resuelto</th>\n";
			html += "         <th >Estado</th>\n";
			html += "         <th >DNI</th>\n";
			html += "         <th >Apellido y nombre</th>\n";
			html += "         <th >Ver pedido</th>\n";
			html += "        </tr>\n";
			html += "        </thead>\n";
			html += "        <tbody>\n";

			String[] estados_solic = pagina.getParameterValues("tiposSolicitudClave");

			if(defecto)
			{
				//cargo los datos por defecto las solicitudes pendientes.
				estados_solic = new String[1];
				estados_solic[0] = ESTADO_SOLICITUD_CLAVE.PENDIENTE;
			}

			Vector solicitudes = this.controlAdministrarSolicitudClave.obtenerSolicitudesClaveSegunEstado(estados_solic);

			SolicitudClave solic = null;
			for(int i =0; i< solicitudes.size(); i++)
			{
				solic = (SolicitudClave)solicitudes.elementAt(i);

				html += "      <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO +"\">\n";
				html += "       <td>"+solic.getNumeroPedido()+"</td>\n";
				html += "       <td>"+Utils.getStrSqlDate(solic.getFechaSolicitud()) +" "+ Utils.getHoraTimestamp(solic.getFechaSolicitud()) +"</td>\n";

				// A request that has not been resolved has no resolution date, so this cell is
				// left blank with a non-breaking space.
				if(solic.getFechaResuelto()!=null){
					html += "       <td>"+Utils.getStrSqlDate(solic.getFechaResuelto()) +" "+ Utils.getHoraTimestamp(solic.getFechaResuelto()) +"</td>\n";
				}
				else{
					html += "       <td>&nbsp;</td>\n";
				}

				html += "       <td>"+ solic.getEstadoSolicitud()+"</td>\n";

				html += "       <td>"+escaparHtml(solic.getNumero_doc())+"</td>\n";
				html += "       <td>"+escaparHtml(solic.getApellido())+","+escaparHtml(solic.getNombre()) +"</td>\n";

				// Each row's icon calls the MostrarDatosSolicitud action with the request's id in
				// the idSolicitudClave parameter, and generarHTMLDatosSolicitud reads that
				// parameter.
				String onClick = "actualizarDatosSolicitudClave('" + pathAjax + "&"+"idSolicitudClave"+"=" +solic.getId() + "')";
				html += "       <td><center>"+TagsHTML.icon(ICONO_FA.USUARIO, 1, onClick, "Ver datos de la solicitud", "")+"</center></td>\n";

				html += "      </tr>\n";
			}

			html += "        </tbody>\n";
			html += "     </table>\n";
			html += "</fieldset>\n<br/>\n";
			html += "</div>\n";

		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLTablaSolicitudes");
		}

		return html;

	}

	/**
	 * Shows one request in detail. The request is loaded from the idSolicitudClave parameter,
	 * which must parse as a Long. If the parameter is absent, only the Volver button is produced.
	 * A request with no scanned DNI attached would throw at getDniEscaneado().getNombre(), and
	 * that exception is passed to generarExcepcion.
	 */
	public String generarHTMLDatosSolicitud() throws Exception{
		String html = "";

		try
		{
			html += "<a id=\"aDatosSolicitudClave\"></a>";
			html += "<div id=\"DatosSolicitudClave\">\n";
			html += "<script>document.getElementById(\"progreso\").style.display = 'none';</script>\n";

			String idSolicClave = pagina.getParameter("idSolicitudClave");
			if(idSolicClave != null)
			{
				SolicitudClave solicitud = (SolicitudClave)this.persistencia.getObjectoPorId("persistencia.dominio.SolicitudClave", new Long(idSolicClave));

				html += "<fieldset><legend>Solicitud de clave</legend>" ;
				//guardo el id de la solicitud de clave
				html += "<script>document.getElementById(\"idSolicitudClaveActual\").value = '"+idSolicClave+"';</script>\n";

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("N° pedido:", solicitud.getNumeroPedido().toString(), false, "");
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de solicitud:", Utils.getStrSqlDate(solicitud.getFechaSolicitud()) +" "+ Utils.getHoraTimestamp(solicitud.getFechaSolicitud()), false, "");
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Persona que solicita:", escaparHtml(solicitud.getApellido())+","+escaparHtml(solicitud.getNombre()), false, "");
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("DNI:", escaparHtml(solicitud.getNumero_doc()), false, "");
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Email:", escaparHtml(solicitud.getEmail()), false, "");

				String respaldo = "";

				String nombreArch = solicitud.getDniEscaneado().getNombre();
				// The extension is taken from the last dot and lower-cased: "dni.JPG" gives ".jpg"
				// and is shown inline, "scan.pdf" gives ".pdf", and a name without a dot gives "".
				// The last two cases fall through to a download link with the antivirus-scan
				// marker.
				String ext=nombreArch.lastIndexOf(".")>=0 ? nombreArch.substring(nombreArch.lastIndexOf("."),nombreArch.length()).toLowerCase() : "";
				if(	   ext.compareTo(".gif")==0 
				    || ext.compareTo(".jpeg")==0 
				    || ext.compareTo(".jpg")==0 
				    || ext.compareTo(".bmp")==0 
				    || ext.compareTo(".png")==0)
				{
					respaldo += "<img src=\""+escaparHtml(Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE + solicitud.getDniEscaneado().getNombre())+"\" " +
							"title=\"Dni escaneado\""+" " +
							" style=\"max-width:100%\" " +
							"border=0  >" +
							"<br/>";
				}
				else
				{
					String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo( solicitud.getDniEscaneado());
					respaldo += UtilsGetHtmlResponsivo.getRefArchivo(Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE+solicitud.getDniEscaneado().getNombre(), "DNI ADJUNTADO") + htmlIconoEscaneoAlerta+ "\n";
				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("DNI Escaneado:", respaldo, false, "");

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado de la solicitud:", solicitud.getEstadoSolicitud(), false, "");

				//evaluo el estado de la solicitud para indicar segun corresponda.
				boolean mostrarBusquedaUsr = false;
				// PENDIENTE, ESPERA, RECHAZADO and ELIMINADO all turn on the search and
				// no-resolution forms, and only ACEPTADO leaves them off. A state outside these
				// five shows only its label.
				if(solicitud.getEstadoSolicitud().compareTo(ESTADO_SOLICITUD_CLAVE.PENDIENTE) == 0)
				{
					mostrarBusquedaUsr = true;
				}
				else if(solicitud.getEstadoSolicitud().compareTo(ESTADO_SOLICITUD_CLAVE.ESPERA) == 0 || solicitud.getEstadoSolicitud().compareTo(ESTADO_SOLICITUD_CLAVE.RECHAZADO) == 0)
				{
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<b><label>El reinicio de la clave no se puedo efectuar</label></b>", false, "");

					// This branch calls getFechaResuelto() without a null check, so requests in
					// these states are expected to carry a resolution date.
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de resolución:", Utils.getStrSqlDate(solicitud.getFechaResuelto()) +" "+ Utils.getHoraTimestamp(solicitud.getFechaResuelto()), false, "");

					if(solicitud.getObservacion()!=null && solicitud.getObservacion().compareTo("")!=0){
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Observación:", solicitud.getObservacion(), false, "");
					}

					mostrarBusquedaUsr = true;
				}
				else if(solicitud.getEstadoSolicitud().compareTo(ESTADO_SOLICITUD_CLAVE.ACEPTADO) == 0)
				{
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<b><label>El reinicio de la clave se realizo exitosamente</label></b>", false, "");

					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de resolución:", Utils.getStrSqlDate(solicitud.getFechaResuelto()) +" "+ Utils.getHoraTimestamp(solicitud.getFechaResuelto()), false, "");

					if(solicitud.getObservacion()!=null && solicitud.getObservacion().compareTo("")!=0){
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Observación:", solicitud.getObservacion(), false, "");
					}
				}
				else if(solicitud.getEstadoSolicitud().compareTo(ESTADO_SOLICITUD_CLAVE.ELIMINADO) == 0)
				{
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<b><label>El reinicio de clave fue eliminado</label></b>", false, "");

					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de resolución:", Utils.getStrSqlDate(solicitud.getFechaResuelto()) +" "+ Utils.getHoraTimestamp(solicitud.getFechaResuelto()), false, "");

					if(solicitud.getObservacion()!=null && solicitud.getObservacion().compareTo("")!=0){
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Observación:", solicitud.getObservacion(), false, "");
					}

					mostrarBusquedaUsr = true;
				}

				//Se muestra la busqueda de usuarios salvo que la solicitud ya haya sido aceptada.
				if(mostrarBusquedaUsr)
				{
					String nroPedido = solicitud.getNumeroPedido().toString();
					// Only the last six digits of the request number go into the reset message:
					// 12345678 becomes "345678", while 4821 is kept whole.
					if(nroPedido.length()>6)
					{
						nroPedido = nroPedido.substring(nroPedido.length()-6, nroPedido.length());
					}

					String mensaje = "El reinicio se corresponde a la Solicitud de Clave Nro: "+nroPedido;
					html += generarHTMLIngresaDatosDeBusqueda(solicitud.getApellido(), solicitud.getNombre(), solicitud.getNumero_doc(), solicitud.getEmail(),mensaje);
					html += generarHTMLSinResolucion(solicitud);
				}

				html += "</fieldset>";
			}

			//botón cancelar - vuelve a página principal
			html +=	"<br/><center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" " +
					"onClick=\"MM_goToURL('parent','"+pagina.getPathPaginas()+"administracion.jsp?" +
							"REFRESH"+"="+new Long(new Date().getTime())+"&"+
							"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"');\" " +
							"value=\"Volver\"></center>\n";

			html += "</div>\n";

		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLDatosSolicitud");
		}

		return html;
	}

	/**
	 * Builds the form used to close a request without resetting a password. It posts to the
	 * ContenidoAdministrarSolicitudClave page with Accion=ACTUALIZAR, and the field names
	 * idSolicitudClaveActual, estadoSolicitudClave and observacionesSolicitudClave are exactly the
	 * ones registrarCambioDeEstado reads. The onsubmit handler enviarCambioDeEstado can stop the
	 * post by returning false.
	 */
	private String generarHTMLSinResolucion(SolicitudClave solicitud) throws Exception{
		String html = "";

		try
		{
			ContenidoAdministrarSolicitudClave contenido = new ContenidoAdministrarSolicitudClave(pagina);
			html += "<form name=\"SolicitudSinResolucion\" id=\"SolicitudSinResolucion\"" +
					" action=\""+contenido.getPathNombrePagina()+"\"" +
					" method=\"post\"" +
					" onsubmit=\"return enviarCambioDeEstado()\" >";

			html += "<br/>       <fieldset>\n";
			html += "     <legend>No es posible realizar el reinicio de clave</legend>\n";

			html += TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.ACTUALIZAR);
			html += TagsHTML.inputHidden("idSolicitudClaveActual", "", solicitud.getId().toString());

			//Editor con observaciones
			String detalle = "";

			// Any earlier observation is loaded into the editor so that it can be edited rather
			// than retyped.
			if(solicitud.getObservacion() != null)
			{
				detalle = solicitud.getObservacion();
			}

			html += "<label><b>Listado de textos posibles: </b></label>";

			// Each checkbox calls cargarTexto with a key for a canned text. The initial greeting
			// also receives the requester's name in upper case, escaped for JavaScript and then
			// for HTML because it sits inside an onclick attribute.
			html += TagsHTML.inputCheckbox("textoPorSaludo", "", "textoSaludo", "", "","cargarTexto(this,'SaludoInicial','"+escaparHtml(escaparJs(solicitud.getNombre().toUpperCase()))+"')", "", false, "", false, "Saludo inicial");
			html += TagsHTML.inputCheckbox("textoPorFoto", "", "textoFoto", "", "","cargarTexto(this,'Foto','')", "", false, "", false, "La foto adjuntada no es un DNI");
			html += TagsHTML.inputCheckbox("textoPorDuplicado", "", "textoDuplicado", "", "","cargarTexto(this,'Duplicado','')", "", false, "", false, "Porque ya se resolvió en otra solicitud");
			html += TagsHTML.inputCheckbox("textoPorSaludo", "", "textoSaludo", "", "","cargarTexto(this,'SaludoFinal','')", "", false, "", false, "Saludo final");


			html += "<label><b>Observación: </b></label>";
			html += CKEditor.generarHTMLCKEditor("observacionesSolicitudClave", "editorCKE", detalle, pagina.getPathJavaScript(),640, 15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(),true);
			html += "<br/>";

			// RECHAZADO is the preselected target state. ACEPTADO is not offered here, because
			// accepting a request happens through restablecerContrasena.
			String opciones =
				UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUD_CLAVE.RECHAZADO, ESTADO_SOLICITUD_CLAVE.RECHAZADO, true)
				+UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUD_CLAVE.ELIMINADO, ESTADO_SOLICITUD_CLAVE.ELIMINADO, false)
				+UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUD_CLAVE.ESPERA, ESTADO_SOLICITUD_CLAVE.ESPERA, false);

			html += "<label><b>Pasar al estado: </b></label>";
			html += TagsHTML.inputSelect("estadoSolicitudClave", "", "", "", "", "", false, "", false, opciones );

			html += "<br/>";

			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al confirmar el cambio de estado de solicitud, le será informado al solicitante de la clave mediante email");


			ContenidoAdministracion contenidoAdministracion = new ContenidoAdministracion(pagina);

			String pathVolver=contenidoAdministracion.getPathNombrePagina();
			String botonVolver = "<input name=\"btnCrear\" type=\"button\"  class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\"" +
					" id=\"btnCrear\" value=\"Volver\" onClick=\"realizaSubmit('"+pathVolver+"',this.form)\" />";


			html += "<center><input type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\"" +
					" value=\"Guardar Datos\" name=\"GuardarDatosSinResol\" id=\"GuardarDatosSinResol\"" +
					" /></center>";

			html += "       </fieldset>\n";

			html += "       </form>\n";
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLSinResolucion");
		}

		return html;
	}

	/**
	 * Resets a person's password and then marks the request accepted, using the request parameters
	 * idPersona, email, ActualizarMailReinicioClave, MensajeReinicioClave and
	 * idSolicitudClaveActual. The steps run in this order, so a failed reset throws before
	 * solicitudAceptada runs and the request's state is left unchanged. A missing or non-numeric
	 * idPersona makes new Long throw NumberFormatException, which goes to the catch.
	 */
	public void restablecerContrasena() throws Exception{

		try
		{
			String idPersona = pagina.getParameter("idPersona");

			String mail = pagina.getParameter("email");
			String actualizarMailReinicio = pagina.getParameter("ActualizarMailReinicioClave");
			boolean actualizarCorreo = false;

			// The stored email is updated only when the flag is exactly "SI"; the comparison is
			// case-sensitive, so "si" leaves it off.
			if(actualizarMailReinicio != null && actualizarMailReinicio.compareTo("SI") == 0)
			{
				actualizarCorreo = true;
			}

			String mensaje = pagina.getParameter("MensajeReinicioClave");

			String idSolicClave = pagina.getParameter("idSolicitudClaveActual");

			ControlAdministracion controlAdministracion = new ControlAdministracion(this.persistencia);
			controlAdministracion.reiniciarContrasena(new Long(idPersona), mail, mensaje, actualizarCorreo);

			this.controlAdministrarSolicitudClave.solicitudAceptada(idSolicClave,mensaje);
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "restablecerContrasena");
		}
		
	}

	/**
	 * Saves the state and observation posted by the no-resolution form, then emails the requester
	 * a summary that uses the saved SolicitudClave returned by solicitudCambioEstado. The mail is
	 * sent only after the state change has returned. If estado is null, the first compareTo throws
	 * and the exception goes to the catch.
	 */
	public void registrarCambioDeEstado() throws Exception{
		
		try
		{
			String idSolicClave = pagina.getParameter("idSolicitudClaveActual");
			String estado = pagina.getParameter("estadoSolicitudClave");
			String observacion = pagina.getParameter("observacionesSolicitudClave");

			SolicitudClave solic = this.controlAdministrarSolicitudClave.solicitudCambioEstado(idSolicClave,estado,observacion);

			String cuerpo = "Su solicitud de clave correspondiente al N° de pedido: "+solic.getNumeroPedido()+" efectuada el " +
							""+Utils.getStrSqlDate(solic.getFechaSolicitud()) +" "+ Utils.getHoraTimestamp(solic.getFechaSolicitud()) +"hs.<br><br>";

			// Each branch that matches adds its own phrase. For a state not listed here, such as
			// ACEPTADO, no phrase is added and the text goes straight on to the reasons.
			if(estado.compareTo(ESTADO_SOLICITUD_CLAVE.RECHAZADO) == 0)
			{
				cuerpo += "ha sido <b>RECHAZADA</b><br/>";
			}
			if(estado.compareTo(ESTADO_SOLICITUD_CLAVE.ESPERA) == 0)
			{
				cuerpo += "ha pasado al estado de <b>ESPERA</b><br/>";
			}
			if(estado.compareTo(ESTADO_SOLICITUD_CLAVE.ELIMINADO) == 0)
			{
				cuerpo += "ha sido <b>ELIMINADA</b><br/>";
			}

			// The observation is added as stored, without escaping, and the <br/> tags show that
			// the body is built as HTML.
			cuerpo += "por los siguientes motivos: "+solic.getObservacion()+"<br/><br/>";

			EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
			enviarMailGmail.enviandoMail(true, solic.getEmail(), "Solicitud de clave", cuerpo,"","");
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "registrarCambioDeEstado");
		}
		
	}

	/**
	 * Replaces the five HTML-special characters with entities, so that data is shown as text both
	 * in element content and in quoted attributes; for example, a<b&"c" becomes
	 * a&lt;b&amp;&quot;c&quot;. It accepts any object and uses its toString(). A null input
	 * returns null, and string concatenation in the callers then writes the word null.
	 */
	private static String escaparHtml(Object valor) {
		if (valor == null) {
			return null;
		}
		String texto = valor.toString();
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Escapes a value for use inside a single- or double-quoted JavaScript string literal:
	 * backslashes and quotes get a backslash, and line breaks become \n or \r. Angle brackets
	 * become \x3C and \x3E, so a value containing </script> cannot close an enclosing script
	 * element. A null input returns null.
	 */
	private static String escaparJs(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\x3C"); break;
				case '>': sb.append("\\x3E"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
