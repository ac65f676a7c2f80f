/*
 * Builds the HTML for an administration screen that searches classrooms (aulas), lists the matches
 * in a sortable table and shows popup lists of a chosen classroom's teaching team and students.
 * generarHTMLIngresaDatosDeBusqueda writes a form whose fields (busquedaTipoAula,
 * busquedaFacultad_<typeId>, busquedaTipoAulaAH, busquedaHistoricaAnio, busquedaAula) are the same
 * request parameters that buscarAula reads back and hands to ControlBuscarAula. Each result row
 * links to info pages with an idAulaSel parameter, which informacionDelEquipoDocente and
 * informacionDeAlumnos read to load the Curso. All methods share the inherited pagina and
 * persistencia, and each public method passes any exception to Utils.generarExcepcion and then
 * returns the HTML built so far.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.ResultSet;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Curso;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoOrganizacion;

import server.administracion.ControlBuscarAula;
import server.aula.ControlAula;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperBuscarAula extends Helper{
	/**
	 * Search service built once per helper; only buscarAula uses it.
	 */
	ControlBuscarAula control = null;
	
	public HelperBuscarAula(Pagina pagina){
		super(pagina);
		// persistencia is inherited from Helper, so it must already be set by super(pagina) before
		// the control object is created on it.
		control = new ControlBuscarAula(persistencia);
	}

	/**
	 * Returns the search form plus the empty results container; the submit button does not post
	 * the form but calls the client-side buscarAulas with the form and the AJAX URL built below.
	 */
	public String generarHTMLIngresaDatosDeBusqueda() throws Exception{
		String html = "";
		try{
            /**
             * Generar seccion Formulario de Busqueda de Aulas
             */
		    html+="  <form action=\"\" method=\"post\" name=\"busquedaUsuarioAula\" id=\"busquedaUsuarioAula\">\n";
            // Used only to list the organizations of each organization type on the campus page.
            ControlAula controlAula = new ControlAula(persistencia);
		    
            html+="<div  id=\"busqueda_aula\" >";
            /** 1. TIPO DE AULAS **/
            if(pagina instanceof PaginaCampus){
                String opcionesTipoOrg = UtilsGenerarHtml.genererarHtmlOpcionSelect("Todas","Todas",true);
                // Loads all organization types ordered by their orden field; each one yields one
                // option in the type select and one hidden block of organizations.
                Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro(TipoOrganizacion.class.getCanonicalName(),"orden ascending","");
                String htmlOpcionesFacultad = "";
                for(int i=0;i<tiposOrgs.size();i++){
                    TipoOrganizacion tipoOrg = (TipoOrganizacion)tiposOrgs.elementAt(i);
                    /** opcion tipo Org */
                    opcionesTipoOrg+=UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoOrg.getId().toString(), tipoOrg.getNombre(), false)+"\n";
                    /** opciones de facultades **/
                    htmlOpcionesFacultad+="      <div id=\""+tipoOrg.getId()+"\" style=\"display:none\">";
                    // Each organization list starts with a lower-case "todas" option, unlike the
                    // "Todas" value of the type select, so buscarAula can receive "todas" as the
                    // organization filter.
                    String opcionesFac = UtilsGenerarHtml.genererarHtmlOpcionSelect("todas","Todas",true);
                    Vector listadoFacultades = controlAula.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
                    for(int j=0;j<listadoFacultades.size();j++){
                        Organizacion fac = (Organizacion)listadoFacultades.elementAt(j);
                        // Organizations whose state description equals ESTADO_AULAS.ELIMINADO are
                        // left out of the list; all others are offered.
                        if(fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
                            opcionesFac+=UtilsGenerarHtml.genererarHtmlOpcionSelect(fac.getId().toString(),fac.getNombre(),false);
                    }
                    // The select is named busquedaFacultad_<typeId>; buscarAula rebuilds this name
                    // from the chosen type id to find which organization select to read.
                    htmlOpcionesFacultad+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","",tipoOrg.getNombre()+":","busquedaFacultad_"+tipoOrg.getId(), TagsHTML.inputSelect("busquedaFacultad_"+tipoOrg.getId(),"","","","","",false,"",false,opcionesFac),false,false,"");
                    htmlOpcionesFacultad+="</div>";
                    
                }
                // The central-area option is added after all organization types with value
                // TIPO_AULAS.CAMPUS; buscarAula checks for that value and resolves it to the
                // campus organization instead of reading an organization select.
                opcionesTipoOrg+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_AULAS.CAMPUS,TIPO_AULAS.AREA_CENTRAL,false);
                html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Tipo de Organizaci\u00f3n","busquedaTipoAula", TagsHTML.inputSelect("busquedaTipoAula","","","mostrarOrganizaciones()","","",false,"",false,opcionesTipoOrg),false,false,"");
                html+=htmlOpcionesFacultad;
            }else{// selecciono departamento || area centrale
                // pagina.getIdAula() is taken as the id of an Organizacion here; if no such object
                // loads, getTipoOrganizacion throws and the catch below reports it.
                Organizacion org = (Organizacion)persistencia.getObjectoPorId(Organizacion.class.getCanonicalName(),pagina.getIdAula());
                html+=TagsHTML.inputHidden("busquedaTipoAula", "", org.getTipoOrganizacion().getId().toString());
                html+=TagsHTML.inputHidden("busquedaFacultad_"+org.getTipoOrganizacion().getId(), "", pagina.getIdAula().toString());
            }
            /** 2. FECHA DE CURSADO M/A **/
            String opcAnios = UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos","Todos",true);
    	    for(int i=Utils.anioHoy();i>=DATOS_GENERALES.PRIMER_ANIO_HISTORIAL;i--){
    	        opcAnios+=UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i),String.valueOf(i),false);
    	    }
    	    // The year select starts hidden; mostrarAnioHistorial(), bound to both selects, is
    	    // meant to show it when Historicas is chosen instead of the default Activas.
    	    String anioHist= "<div style=\"display:none\" id=\"select_anioHist\" >";
    	    anioHist+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","A\u00f1o:","busquedaHistoricaAnio", TagsHTML.inputSelect("busquedaHistoricaAnio","","","mostrarAnioHistorial()","","",false,"",false,opcAnios),false,false,"");
    	    anioHist+="</div>";
    	    html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Actual o Hist\u00f3rica","busquedaTipoAulaAH", TagsHTML.inputSelect("busquedaTipoAulaAH","","","mostrarAnioHistorial()","","",false,"",false,UtilsGenerarHtml.genererarHtmlOpcionSelect("Activas","Actuales",true)+UtilsGenerarHtml.genererarHtmlOpcionSelect("Historicas","Hist&oacute;ricas",false))+"<br/>"+anioHist,false,false,"");
    	    /** 3. AULA **/
            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Aula","busquedaAula",TagsHTML.inputText("busquedaAula","","","","","",false,"",false,false),true,false,"Dato Opcional");
            html+="</div>";
			/*******  Botones de Control del Formulario *******/
			String paginaAjax=pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=BuscarAulas&"+"ajaxAccion"+"=BusquedaDatos";
			// The back button submits to administracion.jsp with the CANCELAR action; REFRESH
			// carries the current time in milliseconds, so the URL differs on every render.
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(	"<input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long((new java.util.Date()).getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">",
			                                        "<input name=\""+"Accion"+"\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\""+"Accion"+"\" value=\"Ver datos de aulas\" onclick=\"buscarAulas(this.form,'"+paginaAjax+"')\"/>");
			html+=" </form><br/>\n";
			//Div donde se colocara los resultados de la Busqueda
			html+="<div id=\"tablaBusquedaAulas\">";
			//	mensaje de carga!
			html+="<div id=\"progreso\" style=\"display:none\" title=\"Se está efectuando la búsqueda\">";
			html+="  <center>Se está efectuando la búsqueda...</center>";
			html+=TagsHTML.loadingGrande();
			html+="</div>";    		
			html+="</div><br/>";
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "generarHTMLIngresaDatosDeBusqueda");
		}		
		return html;
	}

	
	
	/**
	 * Reads the search filters from the request, queries matching classrooms and returns the
	 * results table; each row needs several extra queries (commissions, students, responsibles,
	 * teaching team, permission, used space), so the cost grows with the number of matches.
	 */
	public String buscarAula() throws Exception{
		String html = "";
		try{
		    // These parameters are expected to be present; a null busquedaTipoAula makes the
		    // compareTo below throw, and the catch reports it and returns an empty string.
		    String tipoAula = pagina.getParameter("busquedaTipoAula");
		    String tipoAulaAH = pagina.getParameter("busquedaTipoAulaAH");
		    String anioHist = pagina.getParameter("busquedaHistoricaAnio");
		    String nombreAula = pagina.getParameter("busquedaAula");
		    
		    // Both organization filters default to "Todas" and stay so when the type select is
		    // left on "Todas".
		    String busqFac = "Todas";
		    String busqTipoOrg = "Todas";
		    
		    if(tipoAula.compareTo("Todas")!=0){
		    	if( tipoAula.compareTo(TIPO_AULAS.CAMPUS)==0 ){
		    		//es el campus
		    		busqTipoOrg = TIPO_AULAS.CAMPUS;
		    		// Resolves the central-area choice to the Organizacion named TIPO_AULAS.CAMPUS
		    		// and takes the first match; if none exists elementAt(0) throws and the search
		    		// ends in the catch.
		    		Aula campus = (Aula)persistencia.getObjectosPorClaseYFiltro(Organizacion.class.getCanonicalName(), "nombre==\""+ TIPO_AULAS.CAMPUS+"\"").elementAt(0);
		    		busqFac = campus.getId().toString();
		    	}
		    	else{
		    		// Any type other than the campus value is sent as a FACULTAD search, and the
		    		// organization filter comes from that type's own select, e.g.
		    		// busquedaFacultad_4 when type 4 was chosen.
		    		busqTipoOrg = TIPO_AULAS.FACULTAD;
		    		busqFac = pagina.getParameter("busquedaFacultad_"+tipoAula);
		    	}
		    }
		    // Every element of the returned Vector is later cast to Curso, so the control method
		    // must return only Curso objects.
		    Vector aulas = control.getAulasDelCampus(tipoAula,busqTipoOrg,busqFac,tipoAulaAH,anioHist,nombreAula);
            html+= "<div id=\"tablaBusquedaAulas\">";
			//       mensaje de carga!
			html+= "<div id=\"progreso\" style=\"display:none\" title=\"Se está efectuando la búsqueda\">";
			html+= "  <center>Se está efectuando la búsqueda...</center>";
			html+= TagsHTML.loadingGrande();
			html+= "</div>";            
        	
            /** Caso b. Se ha efectuado una busqueda de datos de aulas y este es el resultado **/
            html+="<div id=\"resultado\" style=\"display:block\" >";
            /**   Tabla que contendra los datos de las Aulas del Campus y los links a ver sus respectivos paneles    **/
            //Titulo de la grilla
            html+="<h4>Datos de aulas</h4>\n";
            //contenedor de la tabla
            html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulas",false, false, false, new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false,true,true,true, false, false, "", false, "", false, "");
            html+="  <table id=\"tablaaulas\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' >\n";
            //  cabezara de la grilla, los titulos
            html+="   <thead>\n";
            html+="    <tr>\n";
            html+="     <th style=\"text-align: center;\">Nombre</th>\n";
            html+="     <th style=\"text-align: center;\">Organizaci\u00f3n</th>\n";
            html+="     <th style=\"text-align: center;\">Responsable</th>\n";
            html+="     <th style=\"text-align: center;\">% Uso materiales</th>\n";
            html+="     <th style=\"text-align: center;\">Inscripci\u00f3n Online</th>\n";
            html+="     <th style=\"text-align: center;\">Cant comisiones</th>\n";
            html+="     <th style=\"text-align: center;\">Cant alumnos</th>\n";
            html+="     <th style=\"text-align: center;\">Plantilla Permisos</th>\n";
            html+="     <th style=\"text-align: center;\">Fecha Creaci\u00f3n</th>\n";
            html+="    </tr>\n";
            html+="   </thead>\n";
            //	cuerpo de la tabla al recorrer cada aula creada en el campus
            html+="   <tbody>\n";
            ControlAula controlAula = new ControlAula(persistencia);
            // Builds one table row per classroom, in the order the control returned them.
            for(java.util.Enumeration enumAulas = aulas.elements();enumAulas.hasMoreElements();){
                Curso curso = (Curso) enumAulas.nextElement();
                String hist="";
                // Finished classrooms get "Historial" plus their creation year in the organization
                // cell; with no creation date only the word is shown.
                if(curso.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO)==0){
                    String aulaAnio = "";
                    if(curso.getFechaCreacion()!=null)
                        aulaAnio=String.valueOf(Utils.anio(curso.getFechaCreacion()));
                    hist="<br/>Historial "+aulaAnio;
                }
                // Commissions are matched by their aulaCompuesta id equal to the course id and
                // ordered by name; only their count is shown.
                Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == "+curso.getId());
                Vector alumnos = controlAula.getParticipantesTipoUsuarioAula(curso.getId(), TIPO_USUARIOS.ALUMNO);
                Vector responsables = controlAula.getParticipantesTipoUsuarioAula(curso.getId(), TIPO_USUARIOS.RESPONSABLE);
                // The teaching team is the course's managers plus every other participant that is
                // neither student nor webmaster; addAll appends to the Vector returned by
                // getParticipantesEncargadoAula.
                Vector tutores = controlAula.getParticipantesEncargadoAula(curso.getId());
                /**  Caso en el que también existen otros usuarios que no son alumnos, responsables pero cumplen un rol de eq. docente ***/
                Vector restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(curso.getId());
                tutores.addAll(restoDeUsuarios);
                /////////// resp
                String resp="";
                // Only the first responsible participant returned is shown, with contact tooltip,
                // info popup and mail icon.
                if(responsables.size()>0){
                    Persona pers = ((Participante)responsables.elementAt(0)).getPersona();                              
                    resp=datosPersona(pers,true,true);
                }
                ////////// eq. doc.
                String enlaceEqDoc = "";
                // The team link appears only with more than one member, so a single manager alone
                // gets no link.
                if(tutores.size()>1){
                    enlaceEqDoc="<br/><a href=\"javascript:;\" "+
                    "title=\"Ver Equipo Docente\" "+
                    "onclick=\"MM_openBrWindow('"+pagina.getPathPaginas()+"info_equipo_docente.jsp?"+"REFRESH"+"="+new Long((new java.util.Date()).getTime())+"&"+"idAulaSel"+"="+curso.getId()+"','verArchivo','width=750,height=600')\">Eq. Doc.</a>\n";
                }
                html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>\n";
                html+="      <td>"+getHTMLLinkCurso(curso)+"</td>\n";
                // The organization named TIPO_AULAS.CAMPUS is shown as "Area Central"; any other
                // organization keeps its own name.
                html+="      <td> "+(curso.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)==0? "Area Central":curso.getAulaCompuesta().getNombre())+hist+"</td>\n";
                html+="      <td> "+resp+enlaceEqDoc+"</td>\n";
                html+="      <td><center> "+espacioUsadoAula(curso)+"</center></td>\n";
                
                // Online enrollment reads INACTIVA unless an enrollment exists with state ACTIVA,
                // in which case its start and end dates are shown instead.
                String inscripcionOnline = ESTADO_INSCRIPCION_ONLINE.INACTIVA;
                if(curso.getInscripcionOnline()!=null){
                    InscripcionOnLine inscr = curso.getInscripcionOnline();
                    if(inscr.getEstado().compareTo(ESTADO_INSCRIPCION_ONLINE.ACTIVA)==0) 
                        inscripcionOnline=Utils.getStrSqlDate(inscr.getFechaInicio())+" - "+Utils.getStrSqlDate(inscr.getFechaFin());
                }
                html+="      <td><center> "+inscripcionOnline+"</center></td>\n";
                html+="      <td><center> "+comisiones.size()+"</center></td>\n";
                String enlaceAlum = "";
                // The students link is shown only when the course has at least one student; the
                // count is shown in any case.
                if(alumnos.size()>0){
                    enlaceAlum="<br/><a href=\"javascript:;\" "+
                    "title=\"Ver Alumnos\" "+
                    "onclick=\"MM_openBrWindow('"+pagina.getPathPaginas()+"info_alumnos.jsp?"+"REFRESH"+"="+new Long((new java.util.Date()).getTime())+"&"+"idAulaSel"+"="+curso.getId()+"','verArchivo','width=750,height=600')\">Alumnos</a>\n";                    
                }                
                html+="      <td><center> "+alumnos.size()+enlaceAlum+"</center></td>\n";
                
                String plantilla = "Sin plantilla";
                String enlacePermisos = "Sin plantilla";
                // Without a permission template the cell reads "Sin plantilla"; otherwise the link
                // text is the template name and it opens info_permisos.jsp.
                if(curso.getPlantillaPermiso()!=null){
                    plantilla = curso.getPlantillaPermiso().getNombre();
                    enlacePermisos = "<br/><a href=\"javascript:;\" "+
                    "title=\"Ver Permisos\" "+
                    "onclick=\"MM_openBrWindow('"+pagina.getPathPaginas()+"info_permisos.jsp?"+"REFRESH"+"="+new Long((new java.util.Date()).getTime())+"&"+"idAulaSel"+"="+curso.getId()+"','verArchivo','width=800,height=700')\">"+plantilla+"</a>\n";
                }                
                html+="      <td><center> "+enlacePermisos+"</center></td>\n";
                String pasoAHistorial = "";
                // Finished classrooms also show the date they were moved to history below the
                // creation date.
                if(curso.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO)==0)
                    pasoAHistorial = " <br/> Pase a historial "+Utils.getStrSqlDate(curso.getFechaPasoHistorial());
                html+="      <td><center> "+Utils.getStrSqlDate(curso.getFechaCreacion())+pasoAHistorial+"</center></td>\n";
                html+="    </tr>\n";
            }           
            html+="             <tbody>\n";
            html+="    </table>\n";
            html+="    </div>\n";//end div resultado
            html+= "</div>";//end div contenedor tablaBusquedaAulas
            //Ventana Modal para mostrar mas informacion del Usuario
            html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalInfoDelUsuario","Información del Usuario","DatosModal_InfoDelUsuario");                                
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "buscarAula");
		}		
		return html;
	}
	
	/**
	 * Returns the classroom name with an icon chosen from the classroom state and the current
	 * user's best access permission on its INICIO resource; only an active classroom with some
	 * permission gets a clickable link.
	 */
	private String getHTMLLinkCurso(Aula aula)throws Exception{
		String html = "";
		try{			
			String enlace = "";
			String img = "";
			String title = "";
			//obtengo el tipo de permiso que tiene el usuario al curso
			// permiso de acceso
		    String filtro = "persona.id == "+pagina.getIdPersona()+" && aula.id == "+aula.getId();
            Vector particip = persistencia.getObjectosPorClaseYFiltro(Participante.class.getCanonicalName(),filtro);
            // Stays NINGUNO when the person is not a participant, which later shows the no-access
            // icon.
            String permisoObt=TIPO_PERMISOS.NINGUNO;
            if(particip.size() > 0){
                String filtroAcc = "aula.id == "+aula.getId()+" && recurso.nombre==\""+RECURSOS.INICIO+"\" ";
                String filtroTU = "";
                for (int j = 0; j < particip.size(); j++) {
                    Participante pp = (Participante) particip.elementAt(j);
                    // Joins one condition per role with "||"; e.g. roles 3 and 7 give "
                    // tipoUsuario.id == 3 ||  tipoUsuario.id == 7", appended below as "&& (...)".
                    filtroTU += "  tipoUsuario.id == "+pp.getTipoUsuario().getId() + (j < particip.size() - 1?" ||":"");
                }
                filtroAcc += (filtroTU.length() > 0) ? (" && (" + filtroTU + ")") : "";
                Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro(
                        PermisoAcceso.class.getCanonicalName(), filtroAcc);
                for (java.util.Enumeration enumPermisos = permisosAccesos.elements(); enumPermisos
                        .hasMoreElements();) {
                    PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
                    // Folds all matching permission rows into the highest one using
                    // TIPO_PERMISOS.maximoPermiso, starting from NINGUNO.
                    permisoObt = TIPO_PERMISOS.maximoPermiso(permisoObt, permisoAcceso.getTipoPermiso().getDescripcion());
                }
            }
            //determino el enlace segun el tipo de usuario conectado
            if( pagina instanceof PaginaCampus)
                enlace = UtilsGenerarHtml.agregarParametroUrl("carrera/materia/index.jsp","idAula", aula.getId());
            if( pagina instanceof PaginaCarrera)
                enlace = UtilsGenerarHtml.agregarParametroUrl("materia/index.jsp","idAula", aula.getId());
            
            // REFRESH takes the current time so each rendered link is distinct; idOrganizacion is
            // added only when the classroom belongs to an organization.
            enlace = UtilsGenerarHtml.agregarParametroUrl(enlace, "REFRESH", new Long((new java.util.Date()).getTime()));
            if(aula.getAulaCompuesta()!=null)
            	enlace = UtilsGenerarHtml.agregarParametroUrl(enlace, "idOrganizacion", aula.getAulaCompuesta().getId());
            enlace = UtilsGenerarHtml.agregarParametroUrl(enlace, "registrarAcceso", RECURSOS.INICIO);
            //determino el icono a mostrar
            AulaCompuesta aulac = (AulaCompuesta)aula;
            /* nada que se pueda hacer en el historial del aula**/
            if(aulac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO)==0){
                title+= "Aula de Historial "+(aula.getFechaCreacion()!=null ?
                                                String.valueOf(Utils.anio(aula.getFechaCreacion()))
                                                :
                                                ""
                                             )+"\n";
                html+=aula.getNombre();
                html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ALERTA,1,"",title,"color:yellow");
            }else{
                // Without permission the name gets a red icon and no action.
                if(permisoObt.compareTo(TIPO_PERMISOS.NINGUNO)==0){
                    // usuario sin permiso
                    title+= "Imposible acceder al aula";
                    html+=aula.getNombre();
                    html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.VIRUS_SIN_ANALIZAR,1,"",title,"color:red");
                }else{                   
                    html+=aula.getNombre();
                    // With any permission above NINGUNO, the blue icon navigates the parent window
                    // to the built link.
                    html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.SEGUIMIENTO,1,"MM_goToURL('parent','"+enlace+"')","Ir al aula","color:blue");
                }
            }

		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLLinkCurso");
		}		
		return html;
	}
//obtengo el espacio utilizado respecto del espacio fisico disponible    
    private String espacioUsadoAula(Curso aula)throws Exception {
        String html="";
        try{
            double espacioTotalUtilizado = 0;
            Float espacioUtilizadoMaterial = getEspacioUtilizadoSegunCarpeta(aula.getMaterial().getId());
            Float espacioUtilizadoSoftware = new Float(0);
            // Software space is counted only when the classroom has a software folder; otherwise
            // it stays 0.
            if(aula.getSoftware()!=null){
                espacioUtilizadoSoftware = getEspacioUtilizadoSegunCarpeta(aula.getSoftware().getId());
            }
            espacioTotalUtilizado=espacioUtilizadoMaterial.doubleValue()+espacioUtilizadoSoftware.doubleValue();
            // getEspacioFisicoDisponible() may be null, in which case this line throws and the
            // catch below returns the fixed message instead of a percentage.
            Float porcentaje = new Float(espacioTotalUtilizado*100/aula.getEspacioFisicoDisponible().floatValue());
            String title = "Usa "+Utils.valorUnidadAlmacenamiento(espacioTotalUtilizado)+
                            " de sus "+
                            Utils.valorUnidadAlmacenamiento(aula.getEspacioFisicoDisponible().doubleValue());
            html +="<a title=\""+title+"\">"+ManejoString.cortarDouble(new Double(porcentaje.doubleValue()))+"%</a>";
            
        }catch(Exception ee){//aulaPuedeNoTenerEspacioFisicoDisponibleAsignado
            html = "No se puede calcular, aula posee espacioFisicoDisponible en nulo";
        }
        return html;
    }

    /**
     * Asks ControlMaterial, built on a SQL connection, for the space used by a folder and returns
     * it as a Float; a null result or an empty result set gives 0.
     */
    private Float getEspacioUtilizadoSegunCarpeta(Long idCarpeta)throws Exception{
        try{
            //obtengo el espacio fisico utilizado            
            ControlMaterial controlMaterial= new ControlMaterial(persistencia,getConexionSQL());
            Float espacio = new Float(0);
            ResultSet resultado = null;
            resultado = controlMaterial.getEspacioUtilizado(idCarpeta);
            if(resultado!=null){
                // Each row overwrites the value, so with several rows the last row's first column
                // is returned.
                while( resultado.next() )
                    espacio = new Float( resultado.getFloat(1) );
                return espacio;
            }else{
                return espacio;
            }                        
        }catch(Exception ee){
            Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getEspacioUtilizadoSegunCarpeta");
        }
        
        // Reached only after the catch block completes; the value then reads 0.
        return new Float(0);
    }    
    /**
     * Returns the person's name as an escaped link whose title tooltip lists DNI, phone and
     * mobile; verInfo adds an onclick that opens the user info modal and verMail appends a mail
     * icon.
     */
    private String datosPersona(Persona solicitante,boolean verInfo,boolean verMail)throws Exception{
        String html = "";
        try{
            String title = "DNI: "+escaparHtml(String.valueOf(solicitante.getNumeroDoc()));
            //telefono
            if(     solicitante.getTelefono()!=null &&
                    solicitante.getTelefono().compareTo("null")!=0 &&
                    solicitante.getTelefono().compareTo("")!=0    ){
                title+="\nTel: "+escaparHtml(solicitante.getTelefono());
            }
            //celular
            if(     (solicitante.getCaracteristicaCelular()!=null &&
                     solicitante.getCaracteristicaCelular().compareTo("nul")!=0 &&
                     solicitante.getCaracteristicaCelular().compareTo("null")!=0 &&
                     solicitante.getCaracteristicaCelular().compareTo("")!=0 ) ||
                    (solicitante.getNumeroCelular()!=null &&                                                  
                     solicitante.getNumeroCelular().compareTo("nul")!=0 &&
                     solicitante.getNumeroCelular().compareTo("null")!=0 &&
                     solicitante.getNumeroCelular().compareTo("")!=0     )             
                 ){
                String caract = "";
                if(     solicitante.getCaracteristicaCelular()!=null &&
                        solicitante.getCaracteristicaCelular().compareTo("nul")!=0  &&
                        solicitante.getCaracteristicaCelular().compareTo("null")!=0 &&
                        solicitante.getCaracteristicaCelular().compareTo("")!=0    ){
                    // With area code 11 and number 1234 the line reads "Cel: 11 - 1234"; with only
                    // the number it reads "Cel: 1234", and with only the code "Cel: 11 - ".
                    caract =escaparHtml(solicitante.getCaracteristicaCelular())+" - ";
                }
                String numero = "";
                if(     solicitante.getNumeroCelular()!=null &&
                        solicitante.getNumeroCelular().compareTo("nul")!=0  &&
                        solicitante.getNumeroCelular().compareTo("null")!=0 &&
                        solicitante.getNumeroCelular().compareTo("")!=0    ){
                    numero= escaparHtml(solicitante.getNumeroCelular());
                }
                title+="\nCel: "+caract+numero;
            }
            String enlaceInfoPers ="";
            if(verInfo){
                // The popup URL carries idPersona and a REFRESH timestamp;
                // cargarContenidoYAbrirModal loads it into DatosModal_InfoDelUsuario inside
                // ventanaModalInfoDelUsuario, which the calling page must emit.
                String paginaAjax=pagina.getPathPaginas()+"mas_info_usuarios.jsp?"+"REFRESH"+"="+new Long((new java.util.Date()).getTime())+"&"+"idPersona"+"="+solicitante.getId();
                String onclick="cargarContenidoYAbrirModal('DatosModal_InfoDelUsuario','"+paginaAjax+"','ventanaModalInfoDelUsuario');";
                enlaceInfoPers="onclick=\""+onclick+"\"";
                title+="\nVer m&aacute;s Informaci&oacute;n";
            }
            html+="<a title=\""+title+"\" href=\"javascript:;\" "+enlaceInfoPers+"\t >"+ escaparHtml(solicitante.getNombreYApellido())+ "</a>";
            if(verMail){
                String mail =EnviarMailGmail.obtenerMailPersona(solicitante);
                // The mail icon is added only when obtenerMailPersona returns a non-empty address.
                if(mail.compareTo("")!=0)
                    html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
            }
        }catch(Exception ee){
            Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "datosPersona");
        }
        return html;
    }
    
    /**
     * Escapes the five HTML-special characters; "&" is replaced first so the entities made by the
     * later replacements are not escaped again, e.g. a<b becomes a&lt;b. Null input is returned as
     * null.
     */
    private static String escaparHtml(String s){
        if(s==null)
            return null;
        return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
    }

    /**
     * Returns a table of a classroom's teaching team for the popup opened from the results row;
     * the classroom id comes from the idAulaSel request parameter.
     */
    public String informacionDelEquipoDocente()throws Exception {
        String html="";
        try{
                String idAula = pagina.getParameter("idAulaSel");
                // A missing or non-numeric idAulaSel makes new Long throw, and the catch reports
                // it with an empty result.
                Curso curso = (Curso)persistencia.getObjectoPorId(Curso.class.getCanonicalName(), new Long(idAula));
                html+="<h4>Aula: "+curso.getNombre()+"</h4>\n";
                html+="<h4>Equipo Docente</h4>\n";
                // Reuses the table id and script settings of the search results table.
                html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulas",false, false, false, new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false,true,true,true, false, false, "", false, "", false, "");
                
                html+="  <table id=\"tablaaulas\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' >\n";
                //  cabezara de la grilla, los titulos
                html+="   <thead>\n";
                html+="    <tr>\n";
                html+="     <th>Apellido y Nombre</th>\n";
                html+="     <th>E-mail personal</th>\n";
                html+="     <th style=\"text-align: center;\">Rol</th>\n";
                html+="     <th style=\"text-align: center;\">Fecha Alta</th>\n";
                html+="     <th style=\"text-align: center;\">\u00daltimo Acceso</th>\n";
                html+="    </tr>\n";
                html+="   </thead>\n";
                //  cuerpo de la tabla al recorrer cada equipo docente del aula..
                html+="   <tbody>\n";
                ControlAula controlAula = new ControlAula(persistencia);
                // Builds the team the same way buscarAula does, managers first and then the other
                // non-student, non-webmaster participants.
                Vector tutores = controlAula.getParticipantesEncargadoAula(curso.getId());
                /**  Caso en el que también existen otros usuarios que no son alumnos, responsables pero cumplen un rol de eq. docente ***/
                Vector restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(curso.getId());
                tutores.addAll(restoDeUsuarios);
                for(java.util.Enumeration enumTutores = tutores.elements();enumTutores.hasMoreElements();){
                    Participante part = (Participante)enumTutores.nextElement();
                    
                    html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                    // Name only, with the contact tooltip but without info popup or mail icon; the
                    // address is shown in its own column.
                    html+="      <td>"+datosPersona(part.getPersona(),false,false)+"</td>\n";
                    html+="      <td>"+EnviarMailGmail.obtenerMailPersona(part.getPersona())+"</td>\n";
                    html+="      <td align=\"center\"> "+part.getTipoUsuario().getNombreSingular()+"</td>\n";
                    html+="      <td align=\"center\"> "+Utils.getStrSqlDate(part.getFechaAlta())+" "+Utils.getHoraTimestamp(part.getFechaAlta())+"</td>\n";
                    html+="      <td align=\"center\"> "+Utils.getStrSqlDate(part.getFechaUltimoAcceso())+"</td>\n";
                    html+="    </tr>\n";
                }           
                html+="             <tbody>\n";
                html+="    </table>\n";
                //Ventana Modal para mostrar mas informacion del Usuario
                html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalInfoDelUsuario","Información del Usuario","DatosModal_InfoDelUsuario");
                
        }catch(Exception ee){
            Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "informacionDelEquipoDocente");
        }
        return html;
    }
    
    /**
     * Returns a table of a classroom's students for the popup opened from the results row, with
     * each student's non-group commissions; the classroom id comes from idAulaSel.
     */
    public String informacionDeAlumnos()throws Exception {
        String html="";
        try{
            ControlAula controlAula = new ControlAula(persistencia);
            
            String idAula = pagina.getParameter("idAulaSel");
            Curso curso = (Curso)persistencia.getObjectoPorId(Curso.class.getCanonicalName(), new Long(idAula));
            html+="<h4>Aula: "+curso.getNombre()+"</h4>\n";
            html+="<h4>Alumnos</h4>\n";
            /* tabla como usada como en el resto **/
            html+="<script type=\"text/javascript\" charset=\"utf-8\">\n";
            html+="   $(document).ready( function () {\n";
            html+="      $(\"#tablaalumnos\").dataTable({\n";
            html+="\t\t\t\"sScrollX\": \"100%\",\n";
            html+="\t\t\t\"sScrollInfinite\": true,\n";
            html+="\t\t\t\"bScrollCollapse\": true,\n";
            html+="\t\t\t\"sPaginationType\": \"full_numbers\","; //tipo de paginado cuando no entran todas las filas de una
            html+="\t\t\t\"aaSorting\": [[ 0, \"asc\" ]],\n";
            html+="\t\t\t\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>',\n";
            html+="\t\t\t\"oTableTools\": {\n";
            html+="\t\t\t\t\"sSwfPath\": \""+pagina.getPathRaiz()+"js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n";
            html+="\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n";
            html+="\t\t\t}\n";
            html+="       });\n";
            html+="    });\n";
            html+="</script>\n";
            
            //titulo de la grilla                
            html+="  <table id=\"tablaalumnos\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
            //  cabezara de la grilla, los titulos
            html+="   <thead>\n";
            html+="    <tr>\n";
            html+="     <th>Apellido y Nombre</th>\n";
            html+="     <th>DNI</th>\n";
            html+="     <th>E-mail personal</th>\n";
            controlAula.getComisionesDelAula(pagina.getIdAula());
            html+="     <th style=\"text-align: center;\">Comisiones</th>\n";
            html+="     <th style=\"text-align: center;\">Fecha Alta</th>\n";
            html+="     <th style=\"text-align: center;\">\u00daltimo Acceso</th>\n";
            html+="    </tr>\n";
            html+="   </thead>\n";
            //  cuerpo de la tabla al recorrer cada alumno del aula..
            html+="   <tbody>\n";            
            /**        Listado de todos los alumnos del aula    **/
            Vector alumnos = controlAula.getParticipantes(curso.getId(), TIPO_USUARIOS.ALUMNO,null);
            
            for(java.util.Enumeration enumAlumnos = alumnos.elements();enumAlumnos.hasMoreElements();){
                Participante part = (Participante)enumAlumnos.nextElement();
                
                html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                html+="      <td>"+escaparHtml(part.getPersona().getNombreYApellido())+"</td>\n";
                html+="      <td>"+part.getPersona().getNumeroDoc()+"</td>\n";
                html+="      <td>"+EnviarMailGmail.obtenerMailPersona(part.getPersona())+"</td>\n";
                
                // comisiones
                Vector partCom = controlAula.getComisionesParticipantesAula(part.getAula().getId(), part.getPersona().getId() ,part.getTipoUsuario().getNombre());
                html+="       <td>\n";
                for(int i=0;i< partCom.size();i++){
                    ParticipanteComision partC = (ParticipanteComision)partCom.elementAt(i);
                    // Commissions whose type is TIPO_AULAS.GRUPO are skipped; the others are
                    // listed one per line with their last access date in the tooltip.
                    if ( partC.getComision().getTipoAula().getNombre().compareTo(TIPO_AULAS.GRUPO)!= 0 ){
                        html+="<a title=\"Ult. Acceso: "+Utils.getStrSqlDate(partC.getFechaUltimoAcceso())+"\">"+partC.getComision().getNombre()+"</a><br/>";
                    }
                }
                html+="       </td>\n";
                
                html+="      <td align=\"center\"> "+Utils.getStrSqlDate(part.getFechaAlta())+" "+Utils.getHoraTimestamp(part.getFechaAlta())+"</td>\n";
                html+="      <td align=\"center\"> "+Utils.getStrSqlDate(part.getFechaUltimoAcceso())+"</td>\n";
                html+="    </tr>\n";
            }           
            html+="             <tbody>\n";
            html+="    </table>\n";            
        }catch(Exception ee){
            Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "informacionDeAlumnos");
        }
        return html;
    }

}
