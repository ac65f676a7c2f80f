package helpers.solicitudAula;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.secretaria.aula.HelperCrearAula1;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.SolicitudAula;

import server.aula.ControlAula;
import server.secretaria.aula.ControlPlantillaPermiso;
import server.solicitudAula.ControlSolicitudAula;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperSolicitudAula extends  Helper {
	//----------------------------------------------------------------------------------------------------------
	ControlSolicitudAula controlSolicitudAula = null;
	ControlAula controlAula = null;
	Persona personaSolicitante = null;
	SolicitudAula solicitudAula = null;
	//----------------------------------------------------------------------------------------------------------
	// SECCION PARA HELPERS DE MIGRACION
	private String generarHTMLMigracionMateriales() throws Exception{
		// Each select preselects the choice stored in session under "Migra" plus the resource
		// name. It matches only the exact strings "SI" or "NO", and with no stored value neither
		// option is marked, so the browser shows the first one, "SI".
		String html = "";
		String mMat  = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.MATERIALES);
		String mSoft  = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.SOFTWARE);
		String mEnl  = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.ENLACES);
		String mBib = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.BIBLIOGRAFIA);
		String opcMat = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mMat!=null && mMat.compareTo("SI")==0);
		opcMat+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mMat!=null && mMat.compareTo("NO")==0);

		String opcSoft = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mSoft!=null && mSoft.compareTo("SI")==0);
		opcSoft+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mSoft!=null && mSoft.compareTo("NO")==0);

		String opcEnl = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mEnl!=null && mEnl.compareTo("SI")==0);
		opcEnl+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mEnl!=null && mEnl.compareTo("NO")==0);

		String opcBib = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mBib!=null && mBib.compareTo("SI")==0);
		opcBib+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mBib!=null && mBib.compareTo("NO")==0);
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.MATERIALES+"'>Materiales principales</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.MATERIALES, "", "", "", "", "", false, "", false, opcMat));
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.SOFTWARE+"'>Software</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.SOFTWARE, "", "", "", "", "", false, "", false, opcSoft));
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.ENLACES+"'>Enlaces</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.ENLACES, "", "", "", "", "", false, "", false, opcEnl));
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.BIBLIOGRAFIA+"'>Bibliografia</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.BIBLIOGRAFIA, "", "", "", "", "", false, "", false, opcBib));
		return html;
	}
	//----------------------------------------------------------------------------------------------------------
	/*
	 * Genera el html necesario para que el webmaster migre datos de espacios anteriores.
	 */
	private String generarHTMLMigracionParaWM() throws Exception{
		String html = "";
		html+="<fieldset>";
		html+=" <legend>Realización de Migración - Solo Web Master</legend>";
		html+="<p class=\"btninscripcion\">";
		html+="Selecione los datos a migrar y presione: ";
		html+="   <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" "+
				"name=\""+"Accion"+"Migrar\" type=\"button\"  value=\""+ACCIONES_A_REALIZAR.MIGRAR+"\""+
				" onClick = \"realizaSubmit('"+pagina.getVistaContenido().getPathNombrePagina()+
				"?"+
				"REFRESH"+"="+ new Long((new Date()).getTime())+"&"+
				"Accion"+"="+ACCIONES_A_REALIZAR.MIGRAR+"',this.form)\">\n";
		html+=" </p>";
		html+=" </fieldset>";
		return html;
	}
	
	public String getHTMLConfiguracionWM() throws Exception{
		String html = "";
		HelperCrearAula1 helperCrearAula1 = new HelperCrearAula1(pagina);

		String modalidad = (String)pagina.getSession().getAttribute("Modalidad");
		String tipoAcceso = (String)pagina.getSession().getAttribute("TipoAcceso");
		String listaCorreo = (String)pagina.getSession().getAttribute("ListaCorreo");
		String estiloVisual = (String)pagina.getSession().getAttribute("EstiloVisual");
		String ofertaEduc = (String)pagina.getSession().getAttribute("MostrarEnOfertaEducativa");
		String confPlant = (String)pagina.getSession().getAttribute("ConfigurarPlantilla");
		String idPlantilla = (String)pagina.getSession().getAttribute("PlantillaPermiso");

		html+="<fieldset>";
		html+="\t<legend>Datos a llenar por el Web Master</legend>";
		// These inputs are hidden only by CSS, so they are still sent with the form and carry the
		// session values forward without being shown.
		html+="\t <div style=\"display:none\" >";
		// A null or any value other than exactly "Si" checks the "No" radio. The match is
		// case-sensitive, unlike the migration selects, which expect "SI".
		boolean marcadoCorreo = (listaCorreo!=null && listaCorreo.compareTo("Si")==0? true:false);
		boolean marcadoOferta = (ofertaEduc!=null && ofertaEduc.compareTo("Si")==0? true:false);

		// modalidad, tipoAcceso, estiloVisual and confPlant are compared without null checks, so
		// these session attributes must be set before this page is built or compareTo throws
		// NullPointerException.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modalidad:",
 													  "Modalidad", TagsHTML.inputSelect("modalidadCurso","Modalidad","","","","",false,"",false,
		                                                                                UtilsGenerarHtml.genererarHtmlOpcionSelect("presencial", "Presencial", modalidad.compareTo("presencial")==0)+
		                                                                                UtilsGenerarHtml.genererarHtmlOpcionSelect("distancia", "Distancia", modalidad.compareTo("distancia")==0)), false, false, "");

		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo de acceso al aula:", 
				                                      "TipoAcceso", TagsHTML.inputSelect("accesoAula","TipoAcceso","","","","",false,"",false,
                                                                            UtilsGenerarHtml.genererarHtmlOpcionSelect("publico", "P&uacute;blico", tipoAcceso.compareTo("publico")==0)+
                                                                            UtilsGenerarHtml.genererarHtmlOpcionSelect("monousuario", "Monousuario", tipoAcceso.compareTo("monousuario")==0)+
                                                                            UtilsGenerarHtml.genererarHtmlOpcionSelect("multiusuario", "Multiusuario", tipoAcceso.compareTo("multiusuario")==0)), false, false, "");
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Lista de correo:", 
                "ListaCorreo", UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("listaSi", "ListaCorreo", "Si", "", "", "", "", marcadoCorreo, false, "", false, "S&iacute;"), 
                		                                                       TagsHTML.inputRadio("listaNo", "ListaCorreo", "No", "", "", "", "", !marcadoCorreo, false, "", false, "No")), false, false, "");
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Estilo visual:", "EstiloVisual",TagsHTML.inputSelect("estiloVisual","EstiloVisual","","","","",false,"",false,
			                                          UtilsGenerarHtml.genererarHtmlOpcionSelect("standard", "Stantard", estiloVisual.compareTo("standard")==0)+
			                                          UtilsGenerarHtml.genererarHtmlOpcionSelect("alegre", "Alegre", estiloVisual.compareTo("alegre")==0)+
			                                          UtilsGenerarHtml.genererarHtmlOpcionSelect("economicas", "Econ&oacute;micas", estiloVisual.compareTo("economicas")==0)), false, false, "");
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Mostrar en oferta educativa:", "MostrarEnOfertaEducativa",
                UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("mostrarSi", "MostrarEnOfertaEducativa", "Si", "", "", "", "", marcadoOferta, false, "", false, "S&iacute;"), 
                		                                                       TagsHTML.inputRadio("mostrarNo", "MostrarEnOfertaEducativa", "No", "", "", "", "", !marcadoOferta, false, "", false, "No")), false, false, "");
		
		html+="</div>";
		/* mostrar las plantillas de permisos disponibles para elegir, solo si lo pide el usuario */
		if (confPlant.compareTo("Si")==0)
		{
			ControlPlantillaPermiso ctrlPlant = new ControlPlantillaPermiso(persistencia);
			Vector plantillasAula = ctrlPlant.obtenerPlantillasTipo("aula", null);
			// The placeholder with value -5 comes first, so it is the displayed choice whenever no
			// template id matches idPlantilla.
			String opcionesPlant = "        \t\t\t<option value=\"-5\">Seleccionar</option>\n";
			for(int indPl=0;indPl<plantillasAula.size();indPl++)
			{
				PlantillaPermiso plantillaTipoAula = (PlantillaPermiso)plantillasAula.elementAt(indPl);
				// Ids are matched as strings against the session value; with a null idPlantilla no
				// template is preselected.
				boolean marcar = (idPlantilla!=null && plantillaTipoAula.getId().toString().equals(idPlantilla));
				opcionesPlant += UtilsGenerarHtml.genererarHtmlOpcionSelect(plantillaTipoAula.getId().toString(), plantillaTipoAula.getNombre(), marcar);
			}
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Plantilla:", 
	                "PlantillaPermiso", TagsHTML.inputSelect("plantillas","PlantillaPermiso","","","","",false,"",false,
                                                                           opcionesPlant), false, false, "");

		}
		else if (solicitudAula.getCursoAClonar()!=null)
		{ 
			// With no template chosen here, the permissions of the aula being cloned are the ones
			// used.
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Se cargan los permisos del aula a clonar.");
		}
		
		html+="     </fieldset><br/>";
	    helperCrearAula1.commit();
		return html;
		
	}		
	//----------------------------------------------------------------------------------------------------------
	public String migrar()throws Exception {	
		// Each value comes from a request parameter named "Migra" plus the resource name, the same
		// names used for the selects built in generarHTMLMigracionMateriales.
		String idSolicitudAula= pagina.getParameter("idSolicitudAula");
		String migraMateriales= pagina.getParameter("Migra"+RECURSOS.MATERIALES);
		String migraSoftware= pagina.getParameter("Migra"+RECURSOS.SOFTWARE);
		String migraEnlaces= pagina.getParameter("Migra"+RECURSOS.ENLACES);
		String migraBibliografia= pagina.getParameter("Migra"+RECURSOS.BIBLIOGRAFIA);
		String migraMaterialesAdicionales= pagina.getParameter("Migra"+RECURSOS.MATERIALES_ADICIONALES);
		return controlSolicitudAula.migrar(idSolicitudAula,migraMateriales,migraSoftware,migraEnlaces,migraBibliografia,migraMaterialesAdicionales);
	}

	/**
	 * paso 0 shows only a "Comenzar" button, and later steps add an "Atrás" button. The suffixes
	 * _0 and _1 tell the back and forward buttons apart in validarFormularioSolicitudAula.
	 */
	private String generarHTMLBotonSiguiente(String nombreAccionAtras, String nombreAccion, String disabled, int paso) {
		String html="";
		/*Guardo el id del aula a clonar*/
		String estadoSolicitud = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		//Solo si se hizo la seleccion de que se quiere clonar un aula
		if (estadoSolicitud!=null  && estadoSolicitud.compareTo("clonada")==0){
			String idAula_Clonar = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
			if (idAula_Clonar != null)
				html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA, "", idAula_Clonar);
		}
		// Accion starts as "0", and the script called by the buttons receives the actual action
		// name.
		html+=TagsHTML.inputHidden("Accion", "", "0");
		String accionJSAtras = "validarFormularioSolicitudAula('" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_" + 0 + "','" + nombreAccionAtras + "','" + pagina.getVistaContenido().getPathNombrePagina() + "'," + paso + ",this.form)";
		String accionJS = "validarFormularioSolicitudAula('" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_" + 1 + "','" + nombreAccion + "','" + pagina.getVistaContenido().getPathNombrePagina() + "'," + paso + ",this.form)";
		String bot0 = "";
		String bot1 = "";
		if (paso > 0)
			bot0 = TagsHTML.botonProgresoJS("Atr&aacute;s",PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_"+0, PARAMETROS_PAGINAS.NOMBRE_BOTONES, "Atr&aacute;s", accionJSAtras, ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR, "");
		String nombreBoton =paso == 0? "Comenzar":"Siguiente"; 
		// On the two final actions the forward button reads "Enviar Solicitud" whatever the step
		// number.
		if (nombreAccion.compareTo(ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD)==0 || nombreAccion.compareTo(ACCIONES_A_REALIZAR.CONFIGURAR_MIGRACION_Y_ENVIAR_SOLICITUD)==0)
				nombreBoton = "Enviar Solicitud";
		
		bot1 = TagsHTML.botonProgresoJS(nombreBoton,
				PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_"+1, PARAMETROS_PAGINAS.NOMBRE_BOTONES, nombreBoton, accionJS,
				ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR, "");
		if (paso>0)
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIgualesEnLinea(bot0,bot1);
		else
			html+=bot1;
		return html;
	}

	
	//devuelve true si el usuario tiene fecha de indreso correspondiente al 01/01 del año en curso o superior.-
	public boolean usuarioRegistradoEnAnioEnCurso() throws Exception{
		 // This stores the looked-up persona in the personaSolicitante field as a side effect; a
		 // null persona fails on the next line.
		 personaSolicitante = controlAula.getPersona(pagina.getIdPersona());
		if ( personaSolicitante.getFechaIngreso()!= null){ 
		  Timestamp fechaHoy=  new Timestamp((new Date()).getTime());
		  // getYear() counts years from 1900, so a value of 124 becomes 2024 here.
		  int anioActual = fechaHoy.getYear() +1900;
     	  // after() is strict, so an ingreso equal to the timestamp built for 01/01 of the current
     	  // year yields false; only later instants yield true.
     	  if(personaSolicitante.getFechaIngreso().after (  Utils.getTimestamp("01","01",String.valueOf(anioActual))   )){		  
		   		return true;
		   }else{		   		
		   		return false;
		   }				
		 }else
			 return false;
	}
	
	//----------------------------------------------------------------------------
	public void enviarMailSolicitudAula() throws Exception
	{	String nombreAula=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_NOMBRE);
	   	String MAIL=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
	   	Long personaEnviadora = (Long)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE);
	   	String emailResponsable= (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_EMAIL_RESP);
	   	String documentoResponsable=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_DOC_RESP);
	   	
        // Both mails are sent before the session attributes are cleared. If either send throws,
        // the attributes stay set and the method can be retried with the same data. Accents are
        // stripped from the aula name only for the first mail.
        enviarMailSolicitud(ManejoString.eliminarSoloAcentos(nombreAula), MAIL);
        enviarMailSolicitudInformandoSolicitudRealiazada(nombreAula,personaEnviadora, emailResponsable, documentoResponsable);
	    //posibles atributos de sesion que se meten a null
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_NOMBRE,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_EMAIL_RESP,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_DOC_RESP,null);

	}		
	
	//----------------------------------------------------------------------------
	private Vector getUsuariosSolicitud(Vector apellidos,Vector nombres,Vector dnis,Vector tiposDni,Vector roles,Vector antNue, boolean admin, boolean nuevos)
	{
		// The input vectors are parallel, so index i describes one person across all six, and each
		// must have at least apellidos.size() elements. admin picks ADMINISTRADOR rows or all
		// others, and nuevos picks rows marked exactly "Nuevo" or all others. For example, an
		// administrator marked "Nuevo" is kept only when admin and nuevos are both true.
		Vector apellidoDoc = new Vector();
		Vector nombreDoc = new Vector();
		Vector tipoDniDoc = new Vector();
		Vector dniDoc = new Vector();
		Vector rolDoc = new Vector();
		for(int i=0;i<apellidos.size();i++)
		{
			String ape =(String)apellidos.elementAt(i);
			String nomb =(String)nombres.elementAt(i);
			String tipoDni =(String)tiposDni.elementAt(i);
			String dni =(String)dnis.elementAt(i);
			String rol =(String)roles.elementAt(i);
			String an =(String)antNue.elementAt(i);
			boolean agregar=false;
			if (admin)
			{
				if (rol.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0) // administrador
				{
					if ( nuevos && an.compareTo("Nuevo")==0 )
						agregar=true;
					else if ( !nuevos && an.compareTo("Nuevo")!=0 )
						agregar=true;
				}
			}
			else
			{
				if (rol.compareTo(TIPO_USUARIOS.ADMINISTRADOR)!=0) //no es administrador
				{
					if ( nuevos && an.compareTo("Nuevo")==0 )
						agregar=true;
					else if ( !nuevos && an.compareTo("Nuevo")!=0 )
						agregar=true;
				}
			}
			if (agregar)
			{
				apellidoDoc.add(ape);
				nombreDoc.add(nomb);
				tipoDniDoc.add(tipoDni);
				dniDoc.add(dni);
				rolDoc.add(rol);
			}
		}
		// The result holds five vectors in the fixed order apellidos, nombres, dnis, tiposDni,
		// roles, and callers index into it by position. antNue is not returned.
		Vector resultados = new Vector();
		resultados.add(apellidoDoc);
		resultados.add(nombreDoc);
		resultados.add(dniDoc);
		resultados.add(tipoDniDoc);
		resultados.add(rolDoc);
		return resultados;
	}
	
	
}
