/*
 * Builds the HTML form for managing one classroom (aula) and applies that form's submission.
 * generarHTMLGestionAula loads the course and its commissions, pre-fills every field from the
 * stored values, and shows or hides sections depending on online-enrollment state and on which
 * resources the user may write to. acentarCambios reads the same field names back from the
 * request, sets each commission's quota and hands everything else to
 * ControlAdministracion.actualizarConfiguracionAula. The field names must stay the same in both
 * methods, and dynamic ids such as InscripcionOnLineCupo_<id> are built the same way in each.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoNotificacionPersonal;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_RECURSO;

import helpers.Helper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Curso;

import server.administracion.ControlAdministracion;
import server.aula.ControlAula;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

/**
 * Page helper that renders and saves an aula's configuration, using the persistencia and pagina
 * inherited from Helper.
 */
public class HelperGestionAula  extends Helper {

    /**
     * Created once per helper in the constructor with the inherited persistencia; only
     * acentarCambios uses it to persist the submitted configuration.
     */
    ControlAdministracion controlAdministracion = null;

    /**
     * The super call must come first so that persistencia is set before ControlAdministracion is
     * built from it.
     */
    public HelperGestionAula(Pagina pagina){
        super(pagina);
        controlAdministracion = new ControlAdministracion(persistencia);
    }

    /**
     * Returns the complete form markup for the current aula, built by appending to one string:
     * aula data, notifications, online enrollment, start-page settings, alerts and buttons, in
     * that order. Sections about resources are added only when the user has write access to them.
     */
    public String generarHTMLGestionAula() throws Exception{
        String html = "";
        try{
            ControlAula controlAula = new ControlAula(persistencia);
            Curso curso = controlAula.getCurso(pagina.getIdAula()); //El id SesionIdCurso del pagina es el id del aula.
            String codigo="";
            String fecIni="";
            String fecFin="";
            String selectedActiva="";
            String selectedInactiva="";
            // These flags drive the initial state of the enrollment controls: which option of the
            // state select is marked, and whether the access-code checkbox starts checked.
            boolean checkedBoxCodigoOnline=true;
            String disabledBoxCodigoOnline="";
            // Any stored state other than INACTIVA counts as active, and so does having no
            // enrollment record count as inactive.
            if (curso.getInscripcionOnline()!=null && (curso.getInscripcionOnline().getEstado().compareTo(ESTADO_INSCRIPCION_ONLINE.INACTIVA)!=0)){
            	selectedActiva=" selected ";
            	// A null or empty code means enrollment is open without a key, so the checkbox
            	// starts unchecked and the text field is empty.
            	if (curso.getInscripcionOnline().getCodigo()!=null && curso.getInscripcionOnline().getCodigo().compareTo("")!=0){
            		codigo=curso.getInscripcionOnline().getCodigo();
            		checkedBoxCodigoOnline=true;
            	}else{
            		checkedBoxCodigoOnline=false;
            		codigo="";
            	}
            	// The stored dates are turned into strings for the "inicio" and "fin" date inputs.
            	// For an inactive enrollment both stay empty.
            	fecIni=Utils.getStrSqlDate(curso.getInscripcionOnline().getFechaInicio());
            	fecFin=Utils.getStrSqlDate(curso.getInscripcionOnline().getFechaFin());
            }else{
            	selectedInactiva=" selected ";
            	disabledBoxCodigoOnline=" disabled ";
            	checkedBoxCodigoOnline=false;
            }

            // Date-picker scripts are tied to the ids "inicio" and "fin", which must match the
            // inputTextFecha ids further down.
            html+= jQueryUIPlugins.getHTMLScriptFecha("inicio", null, null);
            html+= jQueryUIPlugins.getHTMLScriptFecha("fin", null, null);
            html+=" <div>\n";

            html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULA+"\" action=\"\">\n";
            html+="   <fieldset>\n\t\t";
            html+="    <legend>Datos del Aula</legend>\n\t\t";
            //lista de datsos del aula

            String nombreAula = "";
            // The course name is split at its last "(": for "Fisica (X)" the index is 7, the
            // editable name is "Fisica " with its trailing space, and "(X)" becomes codigoAnio. A
            // name with no "(" is kept whole, and codigoAnio is empty.
            int index = curso.getNombre().lastIndexOf("(");
            if (index != -1){
            	nombreAula = curso.getNombre().substring(0, index);
            }else
            	nombreAula = curso.getNombre();
            String codigoAnio = index != -1 ? curso.getNombre().substring(index, curso.getNombre().length()) : "";

            // The suffix travels back in a hidden field as AnioConfAula, so that acentarCambios
            // can pass it along separately from the edited name.
            html+=TagsHTML.inputHidden("AnioConfAula", "", codigoAnio);

            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","", "Nombre del Aula","nombreAula",TagsHTML.inputText("nombreAula", "",
					nombreAula,"","100","",true,"",false,false), true, false,codigoAnio);

            html+="         <label for=\"nombresComisiones\"><strong>Comisiones&nbsp;&nbsp;</strong></label><br/>\n";
            // nro only numbers the commission rows shown on screen, 1, 2, 3 and so on. It is reset
            // to 1 later for the quota rows.
            int nro = 1; //numero de comisin
            Vector comisiones = controlAula.getComisionesDelAula(curso.getId());
            Long idCom = null;
            for (Iterator i = comisiones.iterator(); i.hasNext();){
            	Comision comision = (Comision)i.next();
            	// idCom keeps the id of the first commission only. It is used below for every
            	// commission-level permission check. With no commissions it stays null.
            	if (idCom == null)
            		idCom = comision.getId();
            	// The same last-"(" split as for the course is applied to each commission name,
            	// reusing nombreAula, which is no longer needed for the course.
            	index = comision.getNombre().lastIndexOf("(");
                if (index != -1){
                	nombreAula = comision.getNombre().substring(0, index);
                }else
                	nombreAula = comision.getNombre();

                // Every commission row uses the same field name, VECTOR_NOMBRES_GRUPOS, so the
                // names come back as one ordered array through getParameterValues.
                html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","",
                        String.valueOf(nro),
                        PARAMETROS_PAGINAS.VECTOR_NOMBRES_GRUPOS,TagsHTML.inputText(PARAMETROS_PAGINAS.VECTOR_NOMBRES_GRUPOS, "", nombreAula, "", "100", "", true, "", false, false),
                        true, false,codigoAnio);
            	nro++;
            }
            html+="   </fieldset>\n";
            html+="</br>\n";

            html+="   <fieldset>\n\t\t";
            html+="    <legend>Habilitar notificaciones</legend>\n\t\t";
            // The checkbox sends "SI" when checked. acentarCambios treats any other value or
            // absence as false.
            html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("",TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR, "", "SI", "", "", "", "", curso.isEnviarMailsNotificacion(), "", false,"Habilitar notificaciones para esta aula."),"");

      		String mensajeNotifActivas ="";
            // Three outcomes are possible: notifications are off campus-wide, off for the
            // composite aula's organization, or on. In the last case a link to the personal
            // notification settings is added only if this aula also notifies.
            if (DATOS_GENERALES.HABILITAR_NOTIFICACIONES){
            	if (curso.getAulaCompuesta().isEnviarMailsNotificacion()){
            		String mensajeActAula = "";
            		if(curso.isEnviarMailsNotificacion()){
                		ContenidoNotificacionPersonal contenidoNotif = new ContenidoNotificacionPersonal(pagina);
                		String link = "<a href=\""+contenidoNotif.getPathNombrePagina()
                				+"\" title="+contenidoNotif.getTituloLink()+"</a>\n";
                		mensajeActAula = "Debe ingresar en la secci\u00f3n "+link+" de Mi perfil, para configurar las notificaciones que desee recibir.";
                	}
                	mensajeNotifActivas = "Las notificaciones para esta organizaci\u00f3n se encuentran activas. "+mensajeActAula;
            	}else{
            		mensajeNotifActivas = "Las notificaciones para esta organizaci\u00f3n est\u00e1n desactivadas.";
            	}
            }else{
            	mensajeNotifActivas = "Las notificaciones en el Campus est\u00e1n desactivadas.";
            }
            // Every branch above sets a non-empty message, so this info alert is always rendered.
            if (mensajeNotifActivas.length()>0){
        		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", mensajeNotifActivas);
            }


            html+="   </fieldset>\n";
            html+="</br>\n";

            //TABLA DE INSCRIPCION OL
            html+="   <fieldset>\n\t\t";
            html+="    <legend>Inscripci&oacute;n OnLine</legend>\n\t\t";


            html+="     <script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+ "js/grupo/comun_formulario.js\"></script> \n";

            // Changing the select calls manejarCamposInscripcion(form) in the browser. The two
            // options carry the ACTIVA and INACTIVA constants as values and are marked from
            // selectedActiva and selectedInactiva.
            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Estado Inscripci&oacute;n OnLine", PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA, TagsHTML.inputSelect(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA, "",
                    "", "manejarCamposInscripcion(form)", "", "", true, "", false,
                    "                  <option value=\""+ESTADO_INSCRIPCION_ONLINE.ACTIVA+"\" "+selectedActiva+" >"+ESTADO_INSCRIPCION_ONLINE.ACTIVA+"</option>\n"+
                    "                  <option value=\""+ESTADO_INSCRIPCION_ONLINE.INACTIVA+"\" "+selectedInactiva+">"+ESTADO_INSCRIPCION_ONLINE.INACTIVA+"</option>\n"
                    ),true, false,"");

            // These strings are used directly as CSS display values. The enrollment block is
            // hidden when the state is inactive, and the code input is shown only when the code
            // checkbox starts checked.
            String noneOblockInscripcionOnLine="block";
            String noneOblockIngresoCodigo="none";

            if (checkedBoxCodigoOnline)
            	noneOblockIngresoCodigo="block";

            if (selectedInactiva.compareTo(" selected ")==0){
            	noneOblockInscripcionOnLine="none";
            }

            html+="  <div style=\"display:"+noneOblockInscripcionOnLine+"\" id=\"divInscripcionOnLine\" align=\"left\">\n";

            // Ticking the checkbox calls habilitarIngresoDeCodigo(this), which toggles the
            // divCheckboxInscOnlineCodigo wrapper around the code text field.
            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Usar clave de inscripci&oacute;n", "codigo",
                    UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(3,
                    TagsHTML.inputCheckbox("InscripcionOnLineCodigo", "", "SI", "", "", "habilitarIngresoDeCodigo(this)", "", checkedBoxCodigoOnline, "", false, "Si."),
                    "<div style=\"display:"+noneOblockIngresoCodigo+"\" id=\"divCheckboxInscOnlineCodigo\" >\n"+TagsHTML.inputText("codigoInscripcion", "", codigo, "", "100", "Ingrese la clave", false, "", false, false)+"</div>"
                    ),true, false,"");

            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Per&iacute;odo de Inscripci&oacute;n", "", UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
            		UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
            				"<b style='text-align:right'><label for='inicio'>Fecha Inicio</label></b>",
                    		TagsHTML.inputTextFecha("inicio", "", fecIni, false, false,false)
            					),
            		UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
            				"<b style='text-align:right'><label for='fin'>Fecha Fin</label></b>",
            				TagsHTML.inputTextFecha("fin", "", fecFin, false, false,false)
            					)),false, false,"");

			// Commission enrollment and quota fields exist only when the aula has at least one
			// commission, so with none these parameters are absent from the submission.
			if (comisiones.size()>0){
				boolean checkInscrComisiones=false;
				String noneOblockComisiones="none";
				String noneOblockCantComs="none";

				// The quota block opens when commission enrollment is on. The "Una sola/Mas de
				// una" select appears only if there are two or more commissions, since with one
				// there is no choice to make.
				if (curso.isInscripcionComisiones()){
					checkInscrComisiones=true;
					noneOblockComisiones="block";
					if (comisiones.size()>1){
						noneOblockCantComs="block";
					}
				}

				// The commission count is passed to habilitarIngresoDeDatosComision, so the
				// client-side toggle knows whether to show the count select.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Habilitar inscripci&oacute;n en comisiones", "", UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(3,
						TagsHTML.inputCheckbox("InscripcionOnLineInscrComision", "", "SI", "", "", "habilitarIngresoDeDatosComision(this,"+comisiones.size()+")", "", checkInscrComisiones, "", false, "Si."),
						"<div style=\"display:"+noneOblockCantComs+"\" id=\"divCheckboxInscOnlineCantComision\" >\n"+
						TagsHTML.inputSelect("InscripcionOnLinecantComisiones", "", "","", "", "", false, "", false,
	                        UtilsGenerarHtml.genererarHtmlOpcionSelect("true", "Una sola", curso.isInscripcionUnicaComision())
	                    +UtilsGenerarHtml.genererarHtmlOpcionSelect("false", "Mas de una", !curso.isInscripcionUnicaComision())
	                    )+"</div>"
						),true, false,"");

				html+="<div style=\"display:"+noneOblockComisiones+"\" id=\"cupo_comisiones\" >\n";
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Establecer cupo por comisión", "", "<small class='text-muted'> Si el valor del cupo es 0 se considera ilimitado</small>", false, false,"");
				nro = 1; //numero de comisin
				for (Iterator iteradorCupos = comisiones.iterator(); iteradorCupos.hasNext();){
	            	Comision comision = (Comision)iteradorCupos.next();
	            	// The field id embeds the commission id. acentarCambios rebuilds the same name
	            	// to read each quota, and a value of 0 means unlimited.
	            	String id = "InscripcionOnLineCupo_"+comision.getId();
	            	html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Comision "+String.valueOf(nro), id, TagsHTML.inputNumber(id,"", String.valueOf(comision.getCupo()), "0", "", "", "", false, "", false,""), true, false,"");
	            	nro++;
	            }

			}


			html+="     </div>\n";
			html+="  </div>\n";
            html+="    </fieldset>\n";

            html+="</br>\n";

            // Write permission is checked at aula level with the course id and at commission level
            // with idCom. The results decide which start-page and alert settings are shown.
            boolean hayCalendAula = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.CALENDARIO, RECURSOS.CALENDARIO, curso.getId());
            boolean hayCalendCom = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.CALENDARIO, RECURSOS.CALENDARIO, idCom);
            boolean hayNotiAula = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.NOTICIAS, RECURSOS.NOTICIAS, curso.getId());
            boolean hayNotiCom = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.NOTICIAS, RECURSOS.NOTICIAS, idCom);
            boolean hayPizaCom = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.PIZARRON, RECURSOS.PIZARRON, idCom);
            // The start-page fieldset appears when at least one of calendar, news or blackboard is
            // writable.
            boolean configPortada = hayCalendAula || hayCalendCom || hayNotiAula || hayNotiCom || hayPizaCom;
            //ponemos las configuraciones para la portada
            if (configPortada){
            	html+="    <fieldset>\n";
            	html+="    <legend>Informaci\u00f3n al inicio del aula</legend>\n\t\t";
            	if (hayNotiAula || hayNotiCom){
            		// A stored 0 is shown as 2, so the input never starts below its lower bound of
            		// 1. The same applies to blackboard messages.
            		int cantNoticias = curso.getCantNoticiasMostrar();
            		if (cantNoticias==0){
            			cantNoticias=2;
            		}
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de mensajes en noticias", PARAMETROS_PAGINAS.CANT_NOTICIAS_MOSTRAR,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_NOTICIAS_MOSTRAR, "", String.valueOf(cantNoticias), "1", "10", "", "", false, "", false, ""),
            				true, false,"");
            	}
            	if (hayPizaCom){
            		int cantMensajes = curso.getCantMensajesMostrar();
            		if (cantMensajes==0){
            			cantMensajes=2;
            		}
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de mensajes en pizarr&oacute;n", PARAMETROS_PAGINAS.CANT_MENSAJES_MOSTRAR,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_MENSAJES_MOSTRAR, "", String.valueOf(cantMensajes), "1", "10", "", "", false, "", false, ""),
            				true, false,"");

            	}
            	if (hayCalendAula || hayCalendCom){
            		boolean mostrarCalend = curso.isMostrarMiniCalendario();
            		// The mini-calendar flag is not editable here. It is echoed as a hidden
            		// "Si"/"No" so the current value is submitted again unchanged.
            		html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.MOSTRAR_MINI_CALENDARIO, "", mostrarCalend? "Si" : "No");
            	}
            	html+="    </table>\n";
            	html+="    </fieldset>\n";
            	html+="</br>\n";
            }

            boolean hayActCom  = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.ACTIVIDADES, RECURSOS.ACTIVIDADES, idCom);
            boolean hayEvalAula = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.EVALUACIONES, RECURSOS.EVALUACIONES, curso.getId());
            boolean hayEvalCom = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.EVALUACIONES, RECURSOS.EVALUACIONES, idCom);
            boolean hayForoAula = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.FORO, RECURSOS.FORO_ASUNTO, curso.getId());
            boolean hayForoCom = pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.FORO, RECURSOS.FORO_ASUNTO, idCom);

            // The alerts fieldset appears if any of activities, calendar, evaluations or forum is
            // writable at aula or commission level.
            boolean hayAlertasConfig = hayActCom || hayCalendAula  || hayCalendCom || hayEvalAula || hayEvalCom || hayForoAula || hayForoCom;

            if (hayAlertasConfig){

                html+="    <fieldset>\n";
                html+="    <legend>Alertas</legend>\n\t\t";
                html+="     <table border=\"0\" cellpadding=\"2\" cellspacing=\"2\">\n";

            	// Every alert day count defaults from 0 to 1 before being shown. The inputs below
            	// accept 1 to 30 days.
            	int cantDiasActividad = curso.getCantDiasAlertaActividad();
            	if (cantDiasActividad==0)
            		cantDiasActividad = 1;

            	int cantDiasCalendario = curso.getCantDiasAlertaCalendario();
            	if (cantDiasCalendario==0)
            		cantDiasCalendario = 1;

            	int cantDiasEvaluacion = curso.getCantDiasAlertaEvaluacion();
            	if (cantDiasEvaluacion==0)
            		cantDiasEvaluacion = 1;

            	int cantDiasIniForo = curso.getCantDiasAlertaIniForo();
            	if (cantDiasIniForo==0)
            		cantDiasIniForo = 1;

            	int cantDiasFinForo = curso.getCantDiasAlertaFinForo();
            	if (cantDiasFinForo==0)
            		cantDiasFinForo = 1;

            	if (hayActCom){
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de dias antes que alerta una actividad", PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_ACTIVIDAD,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_ACTIVIDAD, "", String.valueOf(cantDiasActividad), "1", "30", "", "", false, "", false, ""),
            				true, false,"");

            	}
            	if (hayCalendAula || hayCalendCom){
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de dias antes que alerta un evento", PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_CALENDARIO,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_CALENDARIO, "", String.valueOf(cantDiasCalendario), "1", "30", "", "", false, "", false, ""),
            				true, false,"");
            	}
            	if (hayEvalAula || hayEvalCom){
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de dias antes que alerta una evaluaci&oacute;n", PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_EVALUACION,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_EVALUACION, "", String.valueOf(cantDiasEvaluacion), "1", "30", "", "", false, "", false, ""),
            				true, false,"");
            	}
            	// Forum access produces two fields, days before the forum opens and days before it
            	// closes, both from the same permission check.
            	if (hayForoAula || hayForoCom){
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de dias antes que alerta el inicio del foro", PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_INI_FORO,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_INI_FORO, "", String.valueOf(cantDiasIniForo), "1", "30", "", "", false, "", false, ""),
            				true, false,"");
            		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de dias antes que alerta el cierre del foro", PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_FIN_FORO,
            				TagsHTML.inputNumber(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_FIN_FORO, "", String.valueOf(cantDiasFinForo), "1", "30", "", "", false, "", false, ""),
            				true, false,"");
            	}

            	html+="    </table>\n";
                html+="    </fieldset>\n";
                html+="</br>\n";
            }

            // "Volver" submits to administracion.jsp with Accion2=CANCELAR. "Guardar" goes through
            // acentarCambiosInscripcionOnLine to gestion_aula.jsp with Accion2=ACEPTAR. Both URLs
            // carry the REFRESH parameter.
            html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
            		" <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+ pagina.getPathPaginas() +"administracion.jsp?"+getHTMLReferenciasParametros()+"&"+ "Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">",
            		" <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" name=\"Guardar\" onClick=\"acentarCambiosInscripcionOnLine('"+ pagina.getPathPaginas() +"gestion_aula.jsp?"+getHTMLReferenciasParametros()+"&"+ "Accion2"+"="+ACCIONES_A_REALIZAR.ACEPTAR+"',this.form);\" value=\"Guardar\">");
            html+=" </form>\n";
            html+=" </div>\n";


        }catch(Exception ee) {
         	// Any failure while building is handed to Utils.generarExcepcion. If that call
         	// returns, the method returns whatever HTML had been built so far.
         	Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLGestionAula");
        }
        return html;
    }


    /**
     * Applies a submitted gestion-aula form. It updates commission quotas, then returns the result
     * of actualizarConfiguracionAula, or "" if an exception is handled without rethrowing.
     */
    public String acentarCambios()throws Exception{
        try{

            // An unchecked checkbox is not submitted, so usaCodigo stays null, which tells the
            // update that no access code is used.
            String usaCodigo = null;
            if (pagina.getParameter("InscripcionOnLineCodigo")!=null){
            	usaCodigo = pagina.getParameter("InscripcionOnLineCodigo");
            }

            ControlAula controlAula = new ControlAula(persistencia);
            // Commissions are loaded again from the aula id rather than taken from the form, so
            // every current commission is expected to have its quota field.
            Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
            if (comisiones.size()>0){
            	for (Iterator i = comisiones.iterator(); i.hasNext();){
	            	Comision comision = (Comision)i.next();
	            	// A missing field gives a null cupo, which is not "", so Integer.parseInt
	            	// throws. A non-numeric value does the same, and both end in the catch below.
	            	String cupo = pagina.getParameter("InscripcionOnLineCupo_"+comision.getId());
	            	// A cleared quota field means no quota, stored as 0 (unlimited).
	            	comision.setCupo("".equals(cupo) ? 0 : Integer.parseInt(cupo));
	            }
            }

			String notificar = pagina.getParameter(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR);

			boolean notificarEnAula = false;
			// Only the exact value "SI" turns notifications on. A missing or any other value
			// leaves them off.
			if (notificar!=null && notificar.compareTo("SI")==0){
				notificarEnAula = true;
			}

            // All other settings are passed as raw request strings. Fields the form did not
            // render, such as those for unwritable resources, arrive absent for the update to
            // handle.
            return controlAdministracion.actualizarConfiguracionAula(	pagina.getIdAula(),
                    												pagina.getParameter("nombreAula"),
                    												pagina.getParameter("AnioConfAula"),
                    												pagina.getParameterValues(PARAMETROS_PAGINAS.VECTOR_NOMBRES_GRUPOS),
                    												pagina.getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA),
                    												pagina.getParameter("inicio"),
                    												pagina.getParameter("fin"),
                    												usaCodigo,
                    												pagina.getParameter("codigoInscripcion"),
                    												pagina.getParameter("InscripcionOnLineInscrComision"),
                    												pagina.getParameter("InscripcionOnLinecantComisiones"),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_NOTICIAS_MOSTRAR),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_MENSAJES_MOSTRAR),
                    												pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_MINI_CALENDARIO),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_ACTIVIDAD),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_CALENDARIO),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_EVALUACION),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_INI_FORO),
                    												pagina.getParameter(PARAMETROS_PAGINAS.CANT_DIAS_ALERTAR_FIN_FORO),
																	notificarEnAula
                    												);

        }catch(Exception ee){
           // Same handling as in the form builder. Only if generarExcepcion returns does execution
           // reach the final return of "".
           Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "acentarCambios");
        }
        return "";
    }

	/**
	 * Adds REFRESH set to the current time in milliseconds, so every generated button URL is
	 * different from the one before.
	 */
	protected String getHTMLReferenciasParametros() {
		return "REFRESH"+"="+new Long((new Date()).getTime());
	}
}
