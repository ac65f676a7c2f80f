package helpers.solicitudAula;
import cliente.pagina.contenido.solicitudAula.ContenidoAdministradorSolicitudAula;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import liberacion.DatosEvelia;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperSolicitudAula extends Helper{
	ControlSolicitudAula controlSolicitudAula=null;
	boolean solicitudEstandar=false;
	boolean solicitudPublica=false;
	SolicitudAula solicitudAula=null;

	/**
	 * 
	 * PASO FINAL: NIVEL PAGINA
	 * 
	 * Genera el HTML para que el Web Master revise la solicitud de creacion de aula y decida su destino.
	 * 
	 * La vista debe tener asociado y creado previamente el objeto solicitudAula.
	 *
	 */	
	public String generarHTMLPasoFinalConfiguracionExclusivoWebMaster() throws Exception {
		// Besides solicitudAula, the page and session attributes read below must already exist
		// before this method is called.
		String html="";
		
		html+="<h4 class='celeste'>Creador de Aulas Virtuales: Datos a llenar por el Web Master | Paso Final</h4>";
		
		html+="<div id=\"mostrarEnProceso\" style=\"display:none;\" class=\"alerta-topAmarillo\" >" +
				"<Label>Espere mientras se procesa la solicitud...</label></div>\n";		
		
		html+="    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina() +"\">\n";
		
		html+=generarValoresSession("WM");
		
		String tipoSolic=(String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		String nombreAula=(String) pagina.getSession().getAttribute("nombreAula");		
		
		html += generarHTMLSolicitante(true,"Solicitud "+tipoSolic+": "+nombreAula);
		
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeCorrecto("","Luego de recorrer la solicitud, completar datos extras y decidir el destino de dicha solicitud.");
		
		html += TagsHTML.inputHidden("Accion","","0");	
		
		html +=getHTMLConfiguracionWM();
	
		ContenidoAdministradorSolicitudAula contenidoAdmin =new ContenidoAdministradorSolicitudAula(pagina);
		
		//Si es estandar o publica, agregar profesores.
		String nombreAccionAtras="";
		// The "Atrás" target is decided in this order: a standard or public request goes to the
		// add-teachers step. Otherwise, a "clonada" request whose materials parameter is "SI" goes
		// to the migration step. Failing that, with DatosEvelia.CON_COMISIONES false it goes to
		// the add-teachers step, and with it true to the create-comisiones step.
		if (solicitudEstandar || solicitudPublica){
			nombreAccionAtras=ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES;
		}else{					
			nombreAccionAtras=ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES;
							
			// This reads the same session attribute as tipoSolic. Here it must be non-null,
			// because the compareTo below throws NullPointerException on null. Above, a null only
			// prints as "null" in the title.
			String estadoSolicitud=(String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
			// controlSolicitudAula is only used in this branch, so it must be set when the request
			// is neither standard nor public. The returned TipoRecurso must also be non-null.
			TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
			// The key is built from the resource type id, so an id of 3 gives "TipoRec_3".
			String nombParam = "TipoRec_"+tMat.getId();
			
			// A missing attribute is allowed and is handled by the null check below.
			String mate=(String) pagina.getSession().getAttribute(nombParam);		
			if (estadoSolicitud.compareTo("clonada")==0 && 
				mate!=null && mate.compareTo("SI")==0){
					nombreAccionAtras=ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION;
			}else{
				if (!DatosEvelia.CON_COMISIONES){
					nombreAccionAtras=ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES;
				}
			}
		
		}
			
		// The first argument must equal the name given to the button on the next line,
		// NOMBRE_BOTONES + "_0".
		String accionJSAtras="validarFormularioSolicitudAula('"+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"_"+0+"','"+nombreAccionAtras+"','"+pagina.getVistaContenido().getPathNombrePagina()+"',"+5+",this.form)";
		html += TagsHTML.botonProgresoJS("Atr&aacute;s", PARAMETROS_PAGINAS.NOMBRE_BOTONES+"_"+0, PARAMETROS_PAGINAS.NOMBRE_BOTONES, "Atr&aacute;s",accionJSAtras,ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR,"");	
		
		//CREACIÓN DEL AULA y MODIFICACIONES		
		html+="<br/><br/><fieldset><legend>Acciones a realizar por el Web Master</legend>";
		
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("S&oacute;lo si la solicitud esta correcta:",
		
			  TagsHTML.botonProgresoJS(ACCIONES_A_REALIZAR.CREAR_AULA,
			  						   "botonCrearAula",
			  						  "AccionActualizaCambios",
			  						   ACCIONES_A_REALIZAR.CREAR_AULA,
			  						   "setearAccionYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.ACTUALIZAR_CAMBIOS+"',this.form)",
			  						   ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR,
			  						   "") );
		
	
		String htmlEliminar=TagsHTML.botonSubmenu("AccionEliminar", "",ACCIONES_A_REALIZAR.ELIMINAR, ICONO_FA.ELIMINAR, "Eliminar",//labelORDeshabilitado
												  "setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.ELIMINAR+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
												  false, //URLRelativa
												  "La solicitud pasara a estado eliminado pero no sera eliminado de la base de datos");
	
		String htmlCorrecta = TagsHTML.botonSubmenu("AccionCorrecta", "",ACCIONES_A_REALIZAR.CORRECTA, ICONO_FA.CHECK, "Correcta",//labelORDeshabilitado
													"setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.CORRECTA+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
													false, //URLRelativa
													"La solicitud pasara a estado correcto, pudiendo luego crear el aula desde la administracion de solicitudes.");
	
		String htmlIncorrecta = TagsHTML.botonSubmenu("AccionIncorrecta", "",ACCIONES_A_REALIZAR.INCORRECTA, ICONO_FA.INCORRECTO, "Incorrecta",//labelORDeshabilitado
													  "setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.INCORRECTA+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
													  false, //URLRelativa
													  "La solicitud pasara a estado incorrecto, pudiendo luego administrarla desde el administrador de solicitudes.");
	
		String htmlAlertada = TagsHTML.botonSubmenu("AccionAlertada", "",ACCIONES_A_REALIZAR.ALERTADA, ICONO_FA.ALERTA, "Alertada",//labelORDeshabilitado
													"setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.ALERTADA+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
													false, //URLRelativa
													"La solicitud pasara a estado alertada, pudiendo luego administrarla desde el administrador de solicitudes.");
		
		if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO)==0){
			htmlEliminar="";
		}else if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA)==0){
			htmlCorrecta="";						
		}else if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA)==0){
			htmlIncorrecta="";
		}else if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA)==0){
			htmlAlertada="";
		}	
		
		html+=" </fieldset>";


		html +="<br/><div align=\"center\">";

		// The name is concatenated to "AccionVolver", so it stays separate from the hidden
		// "Accion" field.
		html += "       <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" name=\""+"Accion"+"Volver\" type=\"submit\" value=\"" + ACCIONES_A_REALIZAR.VOLVER_AL_LISTADO_SOLICITUDES + "\" " +
				   "onclick=\"realizaSubmit('"+pagina.getPathRaiz()+"siat/campus_administracion_solicitudes.jsp?',this.form)\" >\n";

		html +="</div>";
		
		html+="</form>";
		
		return html;
	}
	
}
