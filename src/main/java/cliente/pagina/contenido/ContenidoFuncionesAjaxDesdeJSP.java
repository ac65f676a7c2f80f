/*
 * Answers asynchronous page requests with HTML or script fragments, choosing the work from request
 * parameters. getHTMLVista first reads ajaxInvocadoPor and then, for each module, ajaxAccion or
 * ajaxSubseccion, and hands the request to a helper that does the database work and builds the
 * markup. Most branches follow one pattern: build a helper, call it, commit, and on an exception
 * roll back and return either a report from Utils.informarExcepcion or an empty string. When a
 * branch must read data it has just written, it commits the first helper and builds a fresh one
 * before reading. Requests without ajaxInvocadoPor are routed by which of several named parameters
 * is present, while getSubcarpetaRecurso and ajaxParaPaginasExternas read the same request to pick
 * a file subfolder and to check an email.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoComunicacion;
import cliente.pagina.contenido.materiales.ContenidoMateriales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesAdicionales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesMateriales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesSoftware;
import cliente.pagina.contenido.materiales.ContenidoMisMateriales;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;
import helpers.administracion.HelperAdministracionHerramientasCriticas;
import helpers.administracion.HelperAdministracionPlataforma;
import helpers.administracion.HelperAdministrarSolicitudClave;
import helpers.administracion.HelperAgregarOrganizacion;
import helpers.administracion.HelperBuscarAula;
import helpers.administracion.HelperBuscarUsuarioTipoUsuario;
import helpers.administracion.HelperRecurso;
import helpers.administracion.HelperTipoUsuario;
import helpers.administracion.HelperUnificarPersonas;
import helpers.comunicacion.HelperComunicacion;
import helpers.comunicacionEditar.HelperComunicacionEditar;
import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.datosPersonales.HelperDatosPersonales;
import helpers.estadisticas.HelperEstadisticaCampusOrganizacion;
import helpers.evaluacion.HelperExamen;
import helpers.foro.HelperForo;
import helpers.login.HelperLogin;
import helpers.materiales.HelperMateriales;
import helpers.paginaAula.HelperPaginaAula;
import helpers.paginaAula.HelperPaginaGrupo;
import helpers.reporteError.HelperReporteError;
import helpers.secretaria.aula.HelperAsignaPersona;
import helpers.secretaria.aula.HelperClonarAlumnosAula;
import helpers.secretaria.aula.HelperConfigurarAlmacenamientoMateriales;
import helpers.secretaria.aula.HelperGestionarPersona;
import helpers.secretaria.aula.HelperPlantillaPermiso;
import helpers.utils.HelperUtilsFuncionesAjaxDesdeJSP;
import helpers.videoconferencia.HelperVideoconferencia;

import java.sql.Timestamp;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Each call to getHTMLVista reads the current request through getPagina() and returns one fragment
 * for the calling script to insert into the page.
 */
public class ContenidoFuncionesAjaxDesdeJSP extends VistaContenido{
    
	private String carpetaRecurso = CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
    
    public ContenidoFuncionesAjaxDesdeJSP() {
        super();
    }
    
    /**
     * The page given here is the source of every request parameter and of the session used by the
     * methods below.
     */
    public ContenidoFuncionesAjaxDesdeJSP(Pagina pagina) {
        super(pagina);
    }

    /**
     * Returns the fragment for one request. Dispatch is by exact string match with
     * compareTo(...)==0, so values are case sensitive: "foros" would not reach the forum branch.
     * Each module branch returns on its own, except an Actividades request whose action matches
     * neither of its two cases, which falls to the shared empty return after the chain. Any
     * exception not caught inside a branch reaches the outer handler, which prints the stack trace
     * and returns an error report.
     */
    public String getHTMLVista() {
        String invocadoPor = getPagina().getParameter("ajaxInvocadoPor");
        try {
            if (invocadoPor!=null){
                // html collects the fragment for the chosen branch; some branches append with +=
                // and others overwrite with =, and a branch that matches no action returns it
                // empty.
                String html = "";
                // ajaxAccion names the operation inside a module; each module compares it against
                // its own action names, and the two secretary modules first narrow the request
                // with ajaxSubseccion.
                String accion = getPagina().getParameter("ajaxAccion");
                //================================================================
                // PEDIDO DESDE MODULO DE HERRAMIENTA PARA VIDEOCONFERENCIAS
                //================================================================
                if (invocadoPor.compareTo(utils.mail.MailSIAT.INVOCADO_POR)==0){
                    // The mail module is checked first and answers entirely through
                    // MailSIAT.enviarMail, with no helper, commit or rollback in this class.
                    return utils.mail.MailSIAT.enviarMail(getPagina());
                }
                else if (invocadoPor.compareTo("Videoconferencia")==0){
                    // The helper is built before the try so that the catch can roll it back.
                    HelperVideoconferencia helperVideoconferencia = new HelperVideoconferencia(getPagina());
                    try{
                        // Both share actions use the same video id. The share is committed before
                        // a new helper reads the share data, so the appended details reflect the
                        // share just stored; the commit after the if chain then closes the new
                        // helper's work.
                        if (accion.compareTo("compartirVideo") == 0 || accion.compareTo("compartirDeNuevoVideo") == 0) {
                            String idVideo = getPagina().getParameter("IdVideoCompartir");
                            if (accion.compareTo("compartirVideo") == 0) {
                                html += helperVideoconferencia.compartirVideoconferencia(idVideo);
                            } else if (accion.compareTo("compartirDeNuevoVideo") == 0) {
                                html += helperVideoconferencia.compartirVideoconferenciaDeNuevo(idVideo);
                            }
                            helperVideoconferencia.commit();
                            helperVideoconferencia = new HelperVideoconferencia(getPagina());
                            html += helperVideoconferencia.getHTMLDatosCompartirVideo(idVideo);
                        } else if (accion.compareTo("VerificarGrabaciones")==0) {
                            html += helperVideoconferencia.verificarCantidadVideoconferenciasGrabadas(); 
                        }
                        helperVideoconferencia.commit();
                        return html;
                    }catch(Exception ex){
                        helperVideoconferencia.rollback();
                        return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista",ERRORES.VIDEOCONFERENCIA,true, false);    
                    }                   
                } //===============================================================================//
                // PEDIDO DESDE MODULO DE EXAMENES
                //===============================================================================//
                else if (invocadoPor.compareTo("Evaluaciones")==0){
                    // Exam actions share one helper and a single commit after the chosen action;
                    // an unrecognised action commits and returns an empty string.
                    HelperExamen helperEA = new HelperExamen(getPagina());
                    try {
                        if (accion.compareTo("DescargarEntregas")==0){
                            // getSubcarpetaRecurso checks this same idExamenDescargarEntregas
                            // parameter, so while it is present file paths resolve to the
                            // evaluations folder.
                            String idExamenDescargar = getPagina().getParameter("idExamenDescargarEntregas");
                            html += helperEA.comprimirEntregasExamen(idExamenDescargar);
                        } else if (accion.compareTo("GuardandoEvaluacion")==0)   {
                            String guardarEvaluacion = getPagina().getParameter("idGuardandoEvaluacion");
                            String idExFinaliz = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
                            // idExFin stays null when the ID_EXFIN parameter is missing or empty
                            // and is parsed otherwise, so "15" gives 15L while a non-numeric value
                            // throws NumberFormatException into the catch below, rolling the save
                            // back.
                            Long idExFin = null;
                            if (idExFinaliz!=null && idExFinaliz.compareTo("")!=0){
                                idExFin = new Long(idExFinaliz); 
                            }
                            // The answers are stored with the state "Incompleto" under the id
                            // taken from idGuardandoEvaluacion; new Long on a missing parameter
                            // throws NumberFormatException and is reported like any other failure.
                            Long idGuardado = helperEA.guardandoRespEx(new Long(guardarEvaluacion), idExFin, "Incompleto");
                            html = "<script> guardandoIDExFinalizado(" + idGuardado + ");</script>";
                            // Date and hour in the auto-save notice both come from this one
                            // timestamp, so the two parts always describe the same instant.
                            Timestamp hoy = Utils.hoySqlDate();
                            html = "Guardado automáticamente por última vez "+ Utils.getStrSqlDate(hoy)+" "+ Utils.getHoraTimestamp(hoy);
                        } else if (accion.compareTo("DescargarExamen")==0){
                            // DescargarExamen records a download comment for the exam whose id
                            // arrives in ID_DESCARGA_EXAMEN and appends the helper's text.
                            String guardarComentario = getPagina().getParameter(PARAMETROS_PAGINAS.ID_DESCARGA_EXAMEN);
                            html += helperEA.guardarComentarioDescarga(new Long(guardarComentario));
                        }
                        helperEA.commit();
                        return html;
                    }catch(Exception ex){
                        helperEA.rollback();
                        return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista",ERRORES.EVALUACION,true, false);    
                    }   
                }
                //===============================================================================//
                // PEDIDOS DESDE MODULO DE ACTIVIDADES
                //===============================================================================//
                else if (invocadoPor.compareTo("Actividades")==0){
                    // Each Actividades action opens its own helper inside its branch; an action
                    // that matches neither case leaves the module chain without returning.
                    if (accion.compareTo("actualizarEntregaActividad")==0){
                        HelperActividades helperActividades = new HelperActividades(getPagina());
                        try {                   
                            // getSubcarpetaRecurso returns the activities folder only when the
                            // request carries a parameter named actualizarEntregaActividad,
                            // separate from this ajaxAccion value.
                            html = helperActividades.divHTMLEntregaActividad();
                            helperActividades.commit();
                            return html;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            helperActividades.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista",ERRORES.ACTIVIDADES,true, false);    
                        } 
                    }else if(accion.compareTo("DescargarActividades")==0){
                        String idComision = getPagina().getParameter(PARAMETROS_PAGINAS.ID_COMISION);
                        String idActividadDescargar = getPagina().getParameter("idActividad");
                        // The utility helper receives this view as well as the page, and gets the
                        // activity id and commission id as raw strings, either of which may be
                        // null.
                        HelperUtilsFuncionesAjaxDesdeJSP helperFuncionesAjaxDesdeJSP = new HelperUtilsFuncionesAjaxDesdeJSP(getPagina(),this);
                        try {
                            html += helperFuncionesAjaxDesdeJSP.comprimirActividades(idActividadDescargar,idComision);
                            helperFuncionesAjaxDesdeJSP.commit();
                            return html;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            helperFuncionesAjaxDesdeJSP.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista",ERRORES.ACTIVIDADES,true, false);    
                        } 
                    }
                } 
                //===============================================================================//
                // PEDIDOS DESDE MODULO DE FOROS
                //===============================================================================//
                else if (invocadoPor.compareTo("Foros")==0){
                    // The forum branch returns an empty string on success and on failure alike,
                    // and a failure is rolled back without any error report.
                    HelperForo helperForo = new HelperForo(getPagina());
                    try {   
                        if (accion.compareTo("marcarVistosMsjHijos")==0){
                            html += helperForo.marcarMensajesHijos();
                        }
                        helperForo.commit();
                        return "";
                    } catch (Exception e) {
                        helperForo.rollback();
                        return "";
                    }
                }
                //===============================================================================//
                // PEDIDOS DESDE MODULO DE MATERIALES
                //===============================================================================//
                else if (invocadoPor.compareTo("Materiales")==0){
                	// The folder action picks the materials view from tipoArchivo; contMat stays
                	// null when tipoArchivo is missing or is not one of Materiales, Software,
                	// Materiales_Adicionales or MisArchivos.
                	if (accion.compareTo("actualizarCarpetasMateriales")==0){
		                HelperMateriales helperMateriales = null;
		                try {       
		                	String tipoArchivo = getPagina().getParameter("tipoArchivo");
		                	
		                	ContenidoMateriales contMat = null;
		                	if (tipoArchivo != null && tipoArchivo.compareTo("Materiales")==0) {
		                		contMat = new ContenidoMaterialesMateriales(getPagina());
		                	}
		                	else if (tipoArchivo != null && tipoArchivo.compareTo("Software")==0){
		                		contMat = new ContenidoMaterialesSoftware(getPagina());
		                	}
		                	else if (tipoArchivo != null && tipoArchivo.compareTo("Materiales_Adicionales")==0) {
		                			contMat = new ContenidoMaterialesAdicionales(getPagina());
		                	}
		                	else if (tipoArchivo != null && tipoArchivo.compareTo("MisArchivos")==0){
		                		contMat = new ContenidoMisMateriales(getPagina());
		                	}                	
		                	
		                	// Only the folder-creation value of Accion does any work; any other
		                	// value returns the empty html without opening a helper.
		                	String accionCarp = getPagina().getParameter("Accion");
		                	if (accionCarp != null && accionCarp.compareTo(ACCIONES_A_REALIZAR.CREAR_CARPETA) == 0) {
		                		helperMateriales = new HelperMateriales(getPagina());
		                		String nombreCarpeta = getPagina().getParameter("nombreCarpeta");
		                		String idCarpetaDondeAlmacenar = getPagina().getParameter("folderstore");
		                		// The folder is created inside the folder id from folderstore, at
		                		// the file path the chosen view reports, and the returned id is
		                		// set as the view's default folder before the listing is
		                		// generated.
		                		String idNuevaCarpeta = helperMateriales.crearCarpeta(accionCarp,nombreCarpeta,idCarpetaDondeAlmacenar,contMat.getPathCarpetaArchivosRecurso(true),tipoArchivo);
		                		contMat.setIdCarpetaPorDefecto(idNuevaCarpeta);
		                		// Actualizo la sesion
		                		getPagina().getSession().setAttribute("estadoCarpetaID"+idCarpetaDondeAlmacenar, null);
		                		// The creation is committed before the listing is generated, so
		                		// the listing is produced only after the new folder is stored.
		                		helperMateriales.commit();
		                		html = contMat.generarHTMLListadoCarpetas();
		                	}
		                    return html;
		                } catch (Exception e) {
		                    e.printStackTrace();
		                    if (helperMateriales!=null)
		                        helperMateriales.rollback();
		                    return html;
		                }
                	}
                	else if (accion.compareTo("actualizarArbolMateriales")==0){
                		HelperMateriales helperMateriales = null;
		                String tipoArchivo = getPagina().getParameter("tipoArchivo");
		                
		                // The tree action chooses its view the same way but outside the try, so an
		                // exception while building a view reaches the outer handler rather than
		                // this branch's catch.
		                ContenidoMateriales contMat = null;
	                	if (tipoArchivo != null && tipoArchivo.compareTo("Materiales")==0) {
	                		contMat = new ContenidoMaterialesMateriales(getPagina());
	                	}
	                	else if (tipoArchivo != null && tipoArchivo.compareTo("Software")==0){
	                		contMat = new ContenidoMaterialesSoftware(getPagina());
	                	}
	                	else if (tipoArchivo != null && tipoArchivo.compareTo("Materiales_Adicionales")==0) {
	                			contMat = new ContenidoMaterialesAdicionales(getPagina());
	                	}
	                	else if (tipoArchivo != null && tipoArchivo.compareTo("MisArchivos")==0){
	                		contMat = new ContenidoMisMateriales(getPagina());
	                	}
	                	
		                try {       
		                	// The helper is built with the chosen view and the number 2; the
		                	// script returned depends on tipoArchivo, and an unrecognised type
		                	// leaves html empty but still commits.
		                	helperMateriales = new HelperMateriales(getPagina(),contMat,2);
		                	
		                	if (tipoArchivo != null && tipoArchivo.compareTo("Materiales")==0) {
		                		html += helperMateriales.obtenerJavaScritpArbolMaterial();
		                	}
		                	else if (tipoArchivo != null && tipoArchivo.compareTo("Materiales_Adicionales")==0){
		                		html += helperMateriales.obtenerJavaScritpArbolMaterialesAdicionales();
		                	}
		                	else if (tipoArchivo != null && tipoArchivo.compareTo("Software")==0) {
		                			html += helperMateriales.obtenerJavaScritpArbolSoftware();
		                	}
		                	else if (tipoArchivo != null && tipoArchivo.compareTo("MisArchivos")==0){
		                		html += helperMateriales.obtenerJavaScritpArbolMiMaterial();
		                	}
		                	

		                	helperMateriales.commit();
		                    return html;
		                } catch (Exception e) {
		                    e.printStackTrace();
		                    if (helperMateriales!=null)
		                        helperMateriales.rollback();
		                    return html;
		                }
                	}
                	// Reached only when the Materiales action is neither of the two handled ones.
                	return "";
                } 
                //===============================================================================//
                // PEDIDOS DESDE MODULO DE COMUNICACIONES
                //===============================================================================//
                else if (invocadoPor.compareTo("Comunicaciones")==0){
                	// Editing and the comment list use separate helpers: the edit is committed
                	// first, then HelperComunicacion reads the list for idTexto, so the returned
                	// list reflects the committed edit.
                	HelperComunicacionEditar helperEditar = null;
                	try{
                		// The editing helper is built with null as its second argument; for any
                		// action other than AgregarComentario and ProcesarAccion it is committed
                		// with no call made and only the list is refreshed.
                		helperEditar = new HelperComunicacionEditar(getPagina(),null);
                		if (accion.compareTo("AgregarComentario")==0){
                			helperEditar.agregarComentario();
                		}
                		else if (accion.compareTo("ProcesarAccion")==0){
                			String accionElim = getPagina().getParameter("Accion_Coment");
                			// The Accion_Coment value is passed straight through, so
                			// procesarEliminacion decides which comment operation it names.
                			helperEditar.procesarEliminacion(accionElim);
                		}
                		helperEditar.commit();
                    }
                    catch(Exception e){
                    	// An editing failure returns an empty string at once, so the comment list
                    	// is not redrawn.
                    	e.printStackTrace();
                        if (helperEditar!=null)
                        	helperEditar.rollback();
                        return "";
                    }
                	// Comentarios de la comunicacion 
                	String idTexto = getPagina().getParameter("idTexto");
                	HelperComunicacion helpercomunicacion = null;
                	try{
                		helpercomunicacion = new HelperComunicacion(getPagina());
                		html += helpercomunicacion.actualizarListadoComentarios(idTexto);
                		helpercomunicacion.commit();
                		return html;
                	}
                    catch(Exception ex){
                    	// A failure while reading the list returns an empty string even though the
                    	// edit above has already been committed.
                    	ex.printStackTrace();
                        if (helpercomunicacion!=null)
                        	helpercomunicacion.rollback();
                        return "";
                    }
                } 
                //===============================================================================//
                // PEDIDOS DESDE MODULO DE COMUNICACIONES RAPIDAS
                //===============================================================================//
                else if (invocadoPor.compareTo("AgregarComunicacionesRapidas")==0){
        			// A quick communication runs three stages in order, each with its own helper
        			// and commit: store the communication, send the notification, then redraw the
        			// latest item. A failure in a later stage returns an empty string while
        			// earlier stages stay committed, so a stored communication can come back with
        			// no fragment.
        			HelperConfiguracionPersonal helperConfiguracionPersonal = null;
                	HelperComunicacionEditar helperEditar = null;
                	try{
                		helperEditar = new HelperComunicacionEditar(getPagina(),null);
                		helperEditar.agregarComunicacionRapida();
                		helperEditar.commit();
                    }
                    catch(Exception e){
                    	e.printStackTrace();
                        if (helperEditar!=null)
                        	helperEditar.rollback();
                        return "";
                    }
                	try {
                		// The notification runs only after the communication itself was committed
                		// without error.
                		helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
                		helperConfiguracionPersonal.enviarNotificacion();
						helperConfiguracionPersonal.commit();
					} catch (Exception e) {
						e.printStackTrace();
                        if (helperConfiguracionPersonal!=null)
                        	helperConfiguracionPersonal.rollback();
                        return "";
					}

                	// TipoComunicacion picks the item to redraw: NOTICIAS and PIZARRON use the
                	// classroom helper, ANOTADOR adds a group helper committed before the
                	// classroom one, and any other type returns an empty fragment after
                	// committing.
                	String tipoComunicacion = getPagina().getParameter("TipoComunicacion");
                	HelperPaginaAula helperPaginaAula = null;
                	HelperPaginaGrupo helperPaginaGrupo = null;
                	try{
                		helperPaginaAula = new HelperPaginaAula(getPagina());
                		if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0){
                			html += helperPaginaAula.getHTMLActualizarUltimaNoticia();
                		}
                		else if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
                			html += helperPaginaAula.getHTMLActualizarUltimoMensajePizarron();
                		}
                		else if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
                			helperPaginaGrupo = new HelperPaginaGrupo(getPagina());
                			html += helperPaginaGrupo.getHTMLUltimoMensajeAnotador();
                			helperPaginaGrupo.commit();
                		}
                		helperPaginaAula.commit();
                		return html;
                	}
                	catch(Exception ex){
                		ex.printStackTrace();
                		// Both page helpers are rolled back when present; the group helper exists
                		// only in the ANOTADOR case.
                		if (helperPaginaAula!=null)
                			helperPaginaAula.rollback();
                		if (helperPaginaGrupo!=null)
                			helperPaginaGrupo.rollback();
                		return "";
                	}
                }
                //===============================================================================//
                // PEDIDOS DESDE SECRETARIA DE AULA
                //===============================================================================//
                else if (invocadoPor.compareTo("SecretariaAula") == 0) {
                    // The classroom secretary handles only the ClonarAlumnos subsection; every
                    // other subsection returns an empty string without building a helper.
                    String subseccion = getPagina().getParameter("ajaxSubseccion");
                    //================================================
                    // CLONAR ALUMNOS (AULA) 
                    //===============================================
                    if (subseccion.compareTo("ClonarAlumnos") == 0) {
                    	HelperClonarAlumnosAula helperClonarAlumnosAula =  new HelperClonarAlumnosAula(getPagina());
                        try {
                        	// The raw ajaxAccion value is passed through to the clone helper
                        	// rather than matched here.
                        	html = helperClonarAlumnosAula.clonarAlumnosVerificarComisiones(accion);
                            helperClonarAlumnosAula.commit();
                            return html;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            helperClonarAlumnosAula.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", 
                                    "getHTMLVista",ERRORES.SECRETARIA_USUARIOS_CLONAR,true, false);    
                        } 

                    }else{
                        return "";
                    }  
                }
                //===============================================================================//
                // PEDIDOS DESDE ESTADISTICAS DE CAMPUS
                //===============================================================================//
                else if (invocadoPor.compareTo("EstadisticasCampus") == 0) {
                	HelperEstadisticaCampusOrganizacion helperEstadisticaCampusOrganizacion = new HelperEstadisticaCampusOrganizacion(getPagina());
					try{
						// Only BusquedaUsuario produces output; any other action returns an empty
						// fragment after a commit.
						if(accion.compareTo("BusquedaUsuario") == 0){
							html += helperEstadisticaCampusOrganizacion.listadoUsuariosSeguimientoPersona();
						}
						
						helperEstadisticaCampusOrganizacion.commit();
						return html;
					}
                    catch(Exception ex){
                        helperEstadisticaCampusOrganizacion.rollback();
                        return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
                            "getHTMLVista",ERRORES.ESTADISTICAS,true, false);    
                    } 	
                } 
                //===============================================================================//
                // PEDIDOS DESDE SECRETARIA DE CAMPUS
                //===============================================================================//
                else if (invocadoPor.compareTo("SecretariaCampus") == 0) {
                    // Each campus secretary subsection builds its own helper, and an unknown
                    // subsection returns an empty string at the end of this chain.
                    String subseccion = getPagina().getParameter("ajaxSubseccion");
                    //================================================
                    // ADMINISTRAR LA SOLICITUD DE REINICIO DE CLAVE (PLATAFORMA) 
                    //================================================
                    if (subseccion.compareTo("administrarSolicitudClave") == 0) {
                    	HelperAdministrarSolicitudClave helperAdministrarSolicitudClave = new HelperAdministrarSolicitudClave(getPagina());
                        try {
                        	// ActualizarTablaSolicitud passes false to the table builder;
                        	// MostrarDatosSolicitud shows one request, and BusquedaDatos searches
                        	// by surname, given names, document, email and a reset message, any of
                        	// which may arrive null.
                        	if(accion.compareTo("ActualizarTablaSolicitud") == 0){
                        		html += helperAdministrarSolicitudClave.generarHTMLTablaSolicitudes(false);
                        	}
                        	else if(accion.compareTo("MostrarDatosSolicitud") == 0){
                        		html += helperAdministrarSolicitudClave.generarHTMLDatosSolicitud();
                        	}
                        	else if(accion.compareTo("BusquedaDatos") == 0){
                        		String apellidoPersona = getPagina().getParameter("apellido");
                        		String nombrePersona = getPagina().getParameter("nombres");
                        		String documentoPersona = getPagina().getParameter("documento");
                        		String emailPersona = getPagina().getParameter("email");
                        		String mensaje = getPagina().getParameter("MensajeReinicio");
                        		html += helperAdministrarSolicitudClave.buscarUsuario(apellidoPersona, nombrePersona, documentoPersona, emailPersona, mensaje);
                        	}
                        	helperAdministrarSolicitudClave.commit();
                        	return html;
                        } catch (Exception ex) {
                            helperAdministrarSolicitudClave.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
                                    "getHTMLVista",ERRORES.SECRETARIA_USUARIOS_ADMINISTRAR_SOLICITUD_CLAVE,true, false);    
                        } 
                    } 
                    //================================================
                    // UNIFICAR USUARIOS (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("UnificarUsuarios") == 0) {
                    	HelperUnificarPersonas helperUnificarPersonas = new HelperUnificarPersonas(getPagina());
                        try {
                        	// Each unification action sets html with =, so only the chosen
                        	// action's result is returned.
                        	if(accion.compareTo("ActualizarBusqueda") == 0){
                        		html= helperUnificarPersonas.actualizarBusqueda();
                        	}
                        	else if(accion.compareTo("ActualizarListadoUsuariosUnificar") == 0){
                        		html= helperUnificarPersonas.actualizarListadoUsuariosUnificar();
                        	}
                        	else if(accion.compareTo("SimularUnificacion") == 0){
                        		html= helperUnificarPersonas.simularUnificacion();
                        		// The simulation's changes are rolled back right after its HTML is
                        		// captured, and the fresh helper means the shared commit below
                        		// runs on a helper with no work pending.
                        		helperUnificarPersonas.rollback();
                        		helperUnificarPersonas = new HelperUnificarPersonas(getPagina());
                        	}
                        	else if(accion.compareTo("UnificarUsuarios") == 0){
                        		// The merge is committed before the mail is sent through a new
                        		// helper, so mail goes out only for a stored merge; if sending
                        		// fails, the catch rolls back the mail helper and returns a report
                        		// while the merge stays committed.
                        		html= helperUnificarPersonas.unificarUsuarios();
                        		helperUnificarPersonas.commit();
                        		helperUnificarPersonas = new HelperUnificarPersonas(getPagina());
                        		helperUnificarPersonas.enviarMailUnificacion();
                        	}
                        	else if(accion.compareTo("ActualizarTablaAulasUsuarios") == 0){
                        		// Removing a person from a classroom is committed before a new
                        		// helper rebuilds the classroom list for every id in
                        		// IdsPersonasUnificar, read with getParameterValues because
                        		// several ids can be sent.
                        		html = helperUnificarPersonas.eliminarPersonaDelAula();
                        		helperUnificarPersonas.commit();
                        		
                        		helperUnificarPersonas = new HelperUnificarPersonas(getPagina());
                        		String[]  idsPersonas = getPagina().getParameterValues("IdsPersonasUnificar");
                        		html += helperUnificarPersonas.getHTMLActualizarListadoAulas(idsPersonas);
                        	}
                        	else if(accion.compareTo("CancelarUnificacionUsuarios") == 0){
                        		html= helperUnificarPersonas.cancelarUnificacion();
                        	}
                        	helperUnificarPersonas.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                            helperUnificarPersonas.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
                                    "getHTMLVista",ERRORES.SECRETARIA_USUARIOS_UNIFICAR,true, false);    
                        } 
                    }
                    
                    //================================================
                    // GESTIONAR PEDIDOS DE ALMACENAMIENTO (PLATAFORMA) 
                    //================================================
                    else if (subseccion.compareTo("GestionarPedidosAlmacenamiento")==0) {
                    	HelperConfigurarAlmacenamientoMateriales helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
                        try {
                        	// Each save case appends a success alert, commits and swaps in a fresh
                        	// helper before the search table is rebuilt, so the table is read
                        	// after the saved changes; an AccionBusquedaSAM matching no case only
                        	// rebuilds the table.
                        	if (accion.compareTo("actualizarBusquedaSeguimientoAlmacMaterial")==0){
                        		String actualizarSeguimientoAlmacMaterial = getPagina().getParameter("AccionBusquedaSAM");
                        		if (actualizarSeguimientoAlmacMaterial.compareTo("Guardar")==0) {                			
                        			helperConfigurarAlmacenamientoMateriales.guardarCambiosAlmacenamientoSeguimAdmin();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con éxito.");
                        			helperConfigurarAlmacenamientoMateriales.commit();
                        			helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());   			
                        		} else if (actualizarSeguimientoAlmacMaterial.compareTo("GuardarInfoPersona")==0) {
                        			helperConfigurarAlmacenamientoMateriales.guardarCambiosAlmacenamientoPersonaAdmin();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con éxito.");
                        			helperConfigurarAlmacenamientoMateriales.commit();
                        			helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
                        		} else if (actualizarSeguimientoAlmacMaterial.compareTo("GuardarInfoAula")==0) {          				
                        			helperConfigurarAlmacenamientoMateriales.guardarCambiosAlmacenamientoAulaAdmin();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con éxito.");
                        			helperConfigurarAlmacenamientoMateriales.commit();
                        			helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
                        		}
                        		html += helperConfigurarAlmacenamientoMateriales.actualizarTablaBusqueda();
                        	} else if (accion.compareTo("procesarSolicitudesAlmacenamiento")==0){    
                        		// The request table follows the same flow with AccionTablaSAM:
                        		// Guardar processes the requests, Borrar runs the delete helper,
                        		// and either is committed before
                        		// generarHTMLTablaSolicitudesAlmacenamiento redraws the table from
                        		// a fresh helper.
                        		String procesarSolicitudesAlmacenamiento = getPagina().getParameter("AccionTablaSAM");          		
                    			if (procesarSolicitudesAlmacenamiento.compareTo("Guardar")==0){
                    				helperConfigurarAlmacenamientoMateriales.procesarSolicitudesAlmacenamientoAdmin();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con éxito.");
                        			helperConfigurarAlmacenamientoMateriales.commit();
                        			helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
                        		} else if (procesarSolicitudesAlmacenamiento.compareTo("Borrar")==0){
                        			helperConfigurarAlmacenamientoMateriales.borrarSolicitudesAlmacenamientoAdmin();                			
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con éxito.");
                        			helperConfigurarAlmacenamientoMateriales.commit();
                        			helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
                        		}
                    			html += helperConfigurarAlmacenamientoMateriales.generarHTMLTablaSolicitudesAlmacenamiento();
                        	}
                        	helperConfigurarAlmacenamientoMateriales.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	if (helperConfigurarAlmacenamientoMateriales!=null)
                        		helperConfigurarAlmacenamientoMateriales.rollback();
                            return Utils.informarExcepcion(
                            		getPagina(), 
                            		ex, 
                            		getClass().getSimpleName() + ".java",
                            		"getHTMLVista",
                            		ERRORES.SECRETARIA_PLATAFORMA_ESPACIO_ALMACENAMIENTO,
                            		true, 
                            		false);    
                        } 
                    }       
                    //================================================
                    // ASIGNAR USUARIOS A AULAS (AULA)
                    //===============================================
                    else if (subseccion.compareTo("AsignarUsuarioAulas") == 0) {
                    	HelperAsignaPersona helperAsignaPersona = null;
                        try {
                        	helperAsignaPersona = new HelperAsignaPersona(getPagina());
                        	// NroAula is parsed with Integer.parseInt, so "3" gives 3 while a
                        	// missing or non-numeric value throws NumberFormatException, which is
                        	// rolled back and reported with the classroom-assignment error code.
                        	String nroAula = getPagina().getParameter("NroAula");
                        	if(accion.compareTo("AgregarOtraAula") == 0){
                        		html = helperAsignaPersona.generarHTMLSeleccionCurso(Integer.parseInt(nroAula));
                        	} else if (accion.compareTo("ActualizarComisionesAula") == 0){
                        		html = helperAsignaPersona.generarHTMLSeleccionComision(Integer.parseInt(nroAula));
                        	}
                        	helperAsignaPersona.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	if (helperAsignaPersona!=null)
                            	helperAsignaPersona.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", 
                                    "getHTMLVista",ERRORES.SECRETARIA_USUARIOS_ASIGNAR_AULA,true, false);    
                        } 
                    }
                    //================================================
                    // GESTIONAR USUARIOS (AULA)
                    //===============================================
                    else if (subseccion.compareTo("GestionarUsuarios") == 0) {
                    	HelperGestionarPersona helperGestionarPersona = new HelperGestionarPersona(getPagina());
                    	// The three result strings let each message sit beside the data it
                    	// concerns: a modification message before the personal data, a classroom
                    	// or organisation removal message before the classroom list, and a system
                    	// deletion message at the very end.
                    	String resultadoModificar = "";
                    	String resultadoAulas = "";
                    	String resultadoElim = "";
                        try {
                        	String idPersonaGestionar = getPagina().getParameter("idPersonaGestionar");
                        	if (accion.compareTo("Modificar") == 0) {
                        		resultadoModificar += helperGestionarPersona.modificarDatosPersona(new Long(idPersonaGestionar));
                        	}
                        	else if (accion.compareTo("EliminarDeOrganizacion") == 0) {
                        		String idParticipanteElim = getPagina().getParameter("idParticipanteElim");
                        		resultadoAulas += helperGestionarPersona.eliminarPersonaDeOrganizacion(new Long(idParticipanteElim));
                        	}
                        	else if (accion.compareTo("EliminarDeAula") == 0) {
                        		String idParticipanteElim = getPagina().getParameter("idParticipanteElim");
                        		resultadoAulas += helperGestionarPersona.eliminarPersonaDeAula(new Long(idParticipanteElim));
                        	}
                        	else if (accion.compareTo("EliminarPersona") == 0) {
                        		String idPersonaElim = getPagina().getParameter("idPersonaElim");
                        		resultadoElim += helperGestionarPersona.eliminarPersonaSistema(new Long(idPersonaElim));
                        	}
                        	// All changes are committed before a fresh helper re-reads the person,
                        	// so the redrawn data shows the stored state. For example,
                        	// EliminarDeAula with idPersonaGestionar 10 returns the personal data
                        	// of person 10, then the removal message, then that person's
                        	// classrooms.
                        	helperGestionarPersona.commit();
                        	
                        	// Without idPersonaGestionar nothing is re-read and only the deletion
                        	// message, if any, is returned.
                        	if (idPersonaGestionar != null) {
                        		helperGestionarPersona = new HelperGestionarPersona(getPagina());
                        		
                        		html += resultadoModificar;
                        		html += helperGestionarPersona.datosPersonalesDelUsuario(new Long(idPersonaGestionar));
                        		
	                        	html += resultadoAulas;
	                        	html += helperGestionarPersona.datosAulasDelUsuario(new Long(idPersonaGestionar));
	                        	
	                        	helperGestionarPersona.commit();
                        	}
                        	html += resultadoElim;
                        	
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	if (helperGestionarPersona!=null)
                            	helperGestionarPersona.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
                                    "getHTMLVista",ERRORES.SECRETARIA_GESTIONAR_USUARIOS,true, false);    
                        } 
                    }
                    //================================================
                    // BUSCAR AULAS (AULA)
                    //===============================================
                    else if (subseccion.compareTo("BuscarAulas") == 0) {
                    	// Classroom search runs only for BusquedaDatos and replaces html with the
                    	// helper's result; other actions return an empty fragment after a commit.
                    	HelperBuscarAula helperBuscarAula = new HelperBuscarAula(getPagina());
                        try {
                        	if(accion.compareTo("BusquedaDatos") == 0){
                        		html = helperBuscarAula.buscarAula();
                        	}
                        	helperBuscarAula.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	helperBuscarAula.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", 
                                    "getHTMLVista",ERRORES.SECRETARIA_AULA_BUSCAR,true, false);    
                        } 
                    }                    
                    //================================================
                    // GESTIONAR ORGANIZACION (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("GestionarOrganizaciones") == 0) {
                    	HelperAgregarOrganizacion helperOrganizacion = new HelperAgregarOrganizacion(getPagina());
                        try {
                        	// A new organisation type is committed first so that a fresh helper
                        	// can render the type list with the new id passed in.
                        	if(accion.compareTo("actualizarTipoOrganizacion")==0){
                        		Long idNuevoTipoOrganizacion = helperOrganizacion.crearNuevoTipoOrganizacion();
                        		helperOrganizacion.commit();
                        		helperOrganizacion = new HelperAgregarOrganizacion(getPagina());
                        		html = helperOrganizacion.actualizarHTMLTiposOrganizacion(idNuevoTipoOrganizacion);	
                        	} else if(accion.compareTo("agregarTipoOrganizacion") == 0){
                        		String agregarTipoOrganizacion = getPagina().getParameter("accionTipoOrganizacion");
                    			html += helperOrganizacion.getHTMLAgregarTipoOrganizacion(agregarTipoOrganizacion);	
                        	} else if(accion.compareTo("actualizarTablaTipoOrganizacion") == 0){
                        		String accionTabla = getPagina().getParameter("AccionTabla");
                        		// The delete value is ELIMINAR with the suffix _Tipo_Organizacion.
                        		// Delete and reorder are separate checks, but one AccionTabla
                        		// value can satisfy only one; each commits and swaps the helper
                        		// before the table is redrawn, and a null AccionTabla only redraws
                        		// it.
                        		if ( accionTabla != null && 
                        			accionTabla.compareTo(ACCIONES_A_REALIZAR.ELIMINAR+"_Tipo_Organizacion") == 0 ){
                        			helperOrganizacion.eliminarTipoOrganizacion();
                        			helperOrganizacion.commit();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El Tipo de Organizacion se ha eliminado con éxito.");
                        			helperOrganizacion = new HelperAgregarOrganizacion(getPagina());                    		
                        		} 
                        		if (accionTabla != null && accionTabla.compareTo("ordenar") == 0){
                            		helperOrganizacion.procesarReordenarTipoOrganizacion();
                                	helperOrganizacion.commit();
                            		helperOrganizacion = new HelperAgregarOrganizacion(getPagina());                    		
                            	}
                        		html += helperOrganizacion.getHTMLTablaTiposOrganizaciones();
                        	}
                        	helperOrganizacion.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	if (helperOrganizacion!=null)
                        		helperOrganizacion.rollback();
                            return Utils.informarExcepcion(
                            		getPagina(), 
                            		ex, 
                            		getClass().getSimpleName() + ".java",
                            		"getHTMLVista",
                            		ERRORES.SECRETARIA_PLATAFORMA_GESTIONAR_ORGANIZACION,
                            		true, 
                            		false);    
                        } 
                    }
                    //================================================
                    // GESTIONAR TIPOS DE USUARIOS (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("GestionarTiposUsuarios") == 0) {
                     	HelperTipoUsuario helperTipoUsr = new HelperTipoUsuario(getPagina()); 
                    	try {
                        	if(accion.compareTo("actualizarCategoriaUsuario")==0){
                        		// Same flow as organisation types: create the category, commit,
                        		// then render the category list from a fresh helper given the new
                        		// id.
                        		Long idNuevoTipoRecurso = helperTipoUsr.crearNuevaCategoriaUsuario();
                        		helperTipoUsr.commit();
                        		helperTipoUsr=new HelperTipoUsuario(getPagina());
                        		html = helperTipoUsr.actualizarHTMLCategoriaUsuario(idNuevoTipoRecurso);	
                        	} else if(accion.compareTo("agregarCategoriaUsuario") == 0){
                        		String agregarCategoriaUsuario = getPagina().getParameter("accionCategoriaUsuario");
                    			html += helperTipoUsr.getHTMLAgregarCategoriaUsuario(agregarCategoriaUsuario);	
                        	} else if(accion.compareTo("actualizarTablaCategoriaUsuario") == 0){
                        		String accionTabla = getPagina().getParameter("AccionTabla");
                        		// Here the delete value carries the suffix _Categoria_Usuario; as
                        		// with organisations, the success alert is placed before the
                        		// redrawn table and reordering commits before the redraw.
                        		if ( accionTabla != null && 
                        				accionTabla.compareTo(ACCIONES_A_REALIZAR.ELIMINAR+"_Categoria_Usuario") == 0 ){
                        			helperTipoUsr.eliminarCategoriaUsuario(accion);
                        			helperTipoUsr.commit();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","La Categoria de Usuario se ha eliminado con éxito.");
                        			helperTipoUsr = new HelperTipoUsuario(getPagina());                    		
                        		}
                        		if (accionTabla != null && accionTabla.compareTo("ordenar") == 0){
                        			helperTipoUsr.procesarReordenarCategoriaUsuario();
                        			helperTipoUsr.commit();
                            		helperTipoUsr = new HelperTipoUsuario(getPagina());                    		
                            	}
                        		html += helperTipoUsr.getHTMLTablaCategoriaUsuario();
                        	}
                        	helperTipoUsr.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	if (helperTipoUsr!=null)
                        		helperTipoUsr.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", 
                                    "getHTMLVista",ERRORES.SECRETARIA_PLATAFORMA_TIPO_USUARIOS,true, false);    
                        } 
                    }
                    //================================================
                    // GESTIONAR LOS RECURSOS DEL CAMPUS (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("GestionarRecursos") == 0) {
                    	HelperRecurso helperRecurso = new HelperRecurso(getPagina()); 
                    	try {
                        	if(accion.compareTo("actualizarTipoRecurso")==0){
                        		// Resource types repeat the create, commit and re-render flow with
                        		// a fresh helper holding the new id.
                        		Long idNuevoTipoRecurso = helperRecurso.crearNuevoTipoRecurso();
                        		helperRecurso.commit();
                        		helperRecurso=new HelperRecurso(getPagina());
                        		html = helperRecurso.actualizarHTMLTiposRecurso(idNuevoTipoRecurso);	
                        	} else if(accion.compareTo("agregarTipoRecurso") == 0){
                        		String agregarTipoRecurso = getPagina().getParameter("accionTipoRecurso");
                    			html += helperRecurso.getHTMLAgregarTipoRecurso(agregarTipoRecurso);	
                        	} else if(accion.compareTo("actualizarTablaTipoRecurso") == 0){
                        		String accionTabla = getPagina().getParameter("AccionTabla");
                        		// The delete value for resource types carries the suffix
                        		// _Tipo_Recurso; delete and reorder each commit and swap the
                        		// helper before getHTMLTablaTiposRecursos redraws the table.
                        		if ( accionTabla != null && 
                        				accionTabla.compareTo(ACCIONES_A_REALIZAR.ELIMINAR+"_Tipo_Recurso") == 0 ){
                        			helperRecurso.eliminarTipoRecurso(accion);
                        			helperRecurso.commit();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El Tipo de Recurso se ha eliminado con éxito.");
                        			helperRecurso = new HelperRecurso(getPagina());                    		
                        		}
                        		if (accionTabla != null && accionTabla.compareTo("ordenar") == 0){
                            		helperRecurso.procesarReordenarTipoRecurso();
                            		helperRecurso.commit();
                            		helperRecurso = new HelperRecurso(getPagina());                    		
                            	}
                        		html += helperRecurso.getHTMLTablaTiposRecursos();
                        	} else if (accion.compareTo("visualizacionRecursoCategoriaUsr")==0){
                        		// accionRecursoCatUsr chooses between showing the visibility
                        		// editor (Editar) and saving it (Guardar), where the helper's
                        		// message appears in a success alert after a line break; any other
                        		// value leaves html empty.
                        		String accionRecursoCatUsr = getPagina().getParameter("accionRecursoCatUsr");
                        		if (accionRecursoCatUsr != null && accionRecursoCatUsr.compareTo("Editar")==0){
                        			html += helperRecurso.editarVisualizacionTipoRecurso();
                        		} 
                        		if (accionRecursoCatUsr != null && accionRecursoCatUsr.compareTo("Guardar")==0){
                        			String mensaje = helperRecurso.procesarEditarVisualizacionTipoRecurso();
                        			html += "<br/>"+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",mensaje);
                        		}
                        	}
                        	helperRecurso.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	if (helperRecurso!=null)
                        		helperRecurso.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
                                    "getHTMLVista",ERRORES.SECRETARIA_PLATAFORMA_RECURSOS,true, false);    
                        }           
                    }
                    //================================================
                    // BUSCAR USUARIOS (AULA)
                    //===============================================
                    else if (subseccion.compareTo("BuscarUsuarioTipoUsuario") == 0) {                        	
                    	// User search by user type runs only for BusquedaDatos and replaces html
                    	// with the helper's result.
                    	HelperBuscarUsuarioTipoUsuario helperBuscarUsuarioTipoUsuario = new HelperBuscarUsuarioTipoUsuario(getPagina());
                        try {
                        	if(accion.compareTo("BusquedaDatos") == 0){
                        		html = helperBuscarUsuarioTipoUsuario.buscarUsuarioTipoUsuario();
                        	}
                        	helperBuscarUsuarioTipoUsuario.commit();
                        	return html;
                        } catch (Exception ex) {
                        	ex.printStackTrace();
                        	helperBuscarUsuarioTipoUsuario.rollback();
        					return Utils.informarExcepcion(
        							getPagina(), 
        							ex, 
        							getClass().getSimpleName() + ".java", 
                            		"getHTMLVista",
                            		ERRORES.SECRETARIA_USUARIOS_BUSCAR,
                            		true, 
                            		false);    
                        } 
                    }                          
                    //================================================
                    // GESTIONAR PANEL (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("AdministrarPlataforma") == 0) {                        	
                    	HelperAdministracionPlataforma helperAdministracionPlataforma = new HelperAdministracionPlataforma(getPagina());
                        try {
                        	if(accion.compareTo("BusquedaDatos") == 0){
                           		// Both dates stay empty when fechaInicio is absent; when it is
                           		// present fechaFin is taken as sent, so a request carrying only
                           		// fechaInicio passes a null end date.
                           		String fecIni = "";
                         		String fecFin = "";
                        		if (getPagina().getParameter("fechaInicio") != null) {
                        			fecIni = getPagina().getParameter("fechaInicio");
                           			fecFin = getPagina().getParameter("fechaFin");
                           		}
                        		html += helperAdministracionPlataforma.actualizarListadoDatosCriticosTiempo(fecIni, fecFin);
                        	} 
                        	helperAdministracionPlataforma.commit();
                        	return html;
                        } catch(Exception ex){
                            helperAdministracionPlataforma.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", 
                                    "getHTMLVista",ERRORES.SECRETARIA,true, false);    
                        } 
                    }         
                    //================================================
                    // GESTIONAR HERRAMIENTAS CRITICAS (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("AdministrarHerramientasCriticas") == 0) {                        	
                    	HelperAdministracionHerramientasCriticas helperAdministracionHerramientasCriticas = new HelperAdministracionHerramientasCriticas(getPagina());
                        try {
                        	// BusquedaDatos and VistaEnCalendario are checked by two separate ifs;
                        	// since ajaxAccion holds one value at most one runs, and the calendar
                        	// view is requested with the fixed string "Admin".
                        	if(accion.compareTo("BusquedaDatos") == 0){
                           		String fecIni = "";
                         		String fecFin = "";
                        		if (getPagina().getParameter("fechaInicio") != null) {
                        			fecIni = getPagina().getParameter("fechaInicio");
                           			fecFin = getPagina().getParameter("fechaFin");
                           		}
                        		html += helperAdministracionHerramientasCriticas.actualizarListadoDatosCriticosTiempo(fecIni, fecFin);
                        	}  
                        	if(accion.compareTo("VistaEnCalendario") == 0){
                           		String fecIni = "";
                         		String fecFin = "";
                        		if (getPagina().getParameter("fechaInicio") != null) {
                        			fecIni = getPagina().getParameter("fechaInicio");
                           			fecFin = getPagina().getParameter("fechaFin");
                           		}
                        		html += helperAdministracionHerramientasCriticas.calendarioListadoDatosCriticosTiempo(fecIni, fecFin, "Admin");
                        	}             
                       		helperAdministracionHerramientasCriticas.commit();
                           	return html;
                        } catch(Exception ex){
                            helperAdministracionHerramientasCriticas.rollback();
                            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", 
                                    "getHTMLVista",ERRORES.SECRETARIA,true, false);    
                        } 
                    }         
                    //================================================
                    // GESTIONAR PLANTILLAS DE PERMISOS (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("PlantillasPermisos")==0){
                    	HelperPlantillaPermiso helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
                        try {
                        	if(accion.compareTo("ActualizarConfigTipoPlantilla") == 0){                        		
                        		// The template type from TIPO_PLANTILLA_PERMISO is the only input
                        		// for the multiple-edit configuration returned.
                        		String tipoPlant = getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);                        		
                        		html = helperPlantillaPermiso.actualizarConfiguracionEdicionMultiple(tipoPlant);
                        	}
                        	helperPlantillaPermiso.commit();
                        	return html;
                        } catch(Exception ex){
                        	ex.printStackTrace();
                        	helperPlantillaPermiso.rollback();
                        	return Utils.informarExcepcion(
                        			getPagina(), 
                        			ex, getClass().getSimpleName() + ".java",
                        			"getHTMLVista",
                        			ERRORES.SECRETARIA_PLATAFORMA_PLANTILLAS_PERMISOS,
                        			true, 
                        			false);        
                        }     
                    }
                    //===============================================
                    // REPORTES DE ERROR (PLATAFORMA)
                    //===============================================
                    else if (subseccion.compareTo("ErroresPlataforma")==0){
                    	HelperReporteError helperReporteError = new HelperReporteError(getPagina());
                        try {
                        	if(accion.compareTo("actualizarTablaErrores") == 0){
                        		String accionTabla = getPagina().getParameter("AccionTabla");
                        		// The error table's delete value is plain ELIMINAR with no suffix;
                        		// the success alert is followed by a line break and the table is
                        		// redrawn from a fresh helper. A failure here returns an empty
                        		// string instead of an error report.
                        		if ( accionTabla != null && 
                        			accionTabla.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0 ){
                        			helperReporteError.eliminarReporteError();
                        			helperReporteError.commit();
                        			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El Reporte de error se ha eliminado con éxito.")+"<br/>";
                        			helperReporteError = new HelperReporteError(getPagina());                    		
                        		} 
                        		html += helperReporteError.getHTMLTablaErrores();
                        	}
                        	helperReporteError.commit();
                        	return html;
                        } catch(Exception ex){
                        	ex.printStackTrace();
                        	helperReporteError.rollback();
                        	return "";
                        }      
                    }         
                    else{
                        return "";
                    }
                }
                // Reached by an unknown ajaxInvocadoPor and by an Actividades action that matches
                // neither of its cases.
                return "";
            }
            else{
                
                // Without ajaxInvocadoPor, every candidate parameter is read up front and the
                // first matching group below wins, in the order written; a request with none of
                // them gets an empty string.
                String idPersonaDesactivada = getPagina().getParameter("idPersonaDesactivada");
                String editorFavorito = getPagina().getParameter("editorFavorito");
                String idPersonaMensajeIngreso = getPagina().getParameter("idPersonaMensajeIngreso");
                String idMensajeIngresoPersonasVisibles = getPagina().getParameter("idMensajeIngresoPersonasVisibles");
                String idVerHistorial = getPagina().getParameter("idVerHistorial");
                String controlClaveAnterior = getPagina().getParameter("controlClaveAnterior");
                String nombreUsr=getPagina().getParameter("login");
                String emailUsr = getPagina().getParameter("verifEmail");
                String vistaPreviaNoticiasExternas = getPagina().getParameter("vistaPreviaNoticiasExternas");
                String barraProgreso =getPagina().getParameter("barraProgreso");
                // MENSAJES DE INGRESO Y PREFERENCIAS DEL USUARIO
                if (idPersonaDesactivada!=null || editorFavorito!= null || idPersonaMensajeIngreso != null || idMensajeIngresoPersonasVisibles != null) {
                    HelperUtilsFuncionesAjaxDesdeJSP helperFuncionesAjaxDesdeJSP = new HelperUtilsFuncionesAjaxDesdeJSP(getPagina(),this);
                    String html ="";
                    try {
                        if (idPersonaDesactivada!=null){
                            helperFuncionesAjaxDesdeJSP.desactivarMensajeDeLogueo(idPersonaDesactivada);
                        }
                        else if (editorFavorito!=null) {
                            String idPersona = getPagina().getParameter("idPersona");
                            helperFuncionesAjaxDesdeJSP.asignarEditorFavorito(editorFavorito, idPersona);
                        }
                        else if (idPersonaMensajeIngreso!=null) {
                            // Marking a login message as seen uses the person, the message id from
                            // idMensajeIngreso and the classroom from idAulaSel, and wraps the
                            // helper's text in a success alert.
                            String idMensajeIngreso = getPagina().getParameter("idMensajeIngreso");
                            String idAula = getPagina().getParameter("idAulaSel");
                            String resultado = helperFuncionesAjaxDesdeJSP.mensajeIngresoVisualizado(idPersonaMensajeIngreso, idMensajeIngreso, idAula);
                            html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",resultado);
                        }else if (idMensajeIngresoPersonasVisibles!=null){
                            html += helperFuncionesAjaxDesdeJSP.mensajeIngresoVerUsuarios(idMensajeIngresoPersonasVisibles);
                        }
                        
                        helperFuncionesAjaxDesdeJSP.commit();
                        return html;
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        helperFuncionesAjaxDesdeJSP.rollback();
                        return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", 
                            "getHTMLVista","Actualización de HelperUtilsFuncionesAjaxDesdeJSP",true, false);     
                    }
                }
               
                else if (vistaPreviaNoticiasExternas!=null){
                    String html = "";
                    // The external news preview is read through the platform administration helper
                    // and committed before returning.
                    HelperAdministracionPlataforma helperAdm = new HelperAdministracionPlataforma(getPagina());
                    try{
                        html = helperAdm.getHTMLNoticiasExternas();
                        html+="<br/>";
                        // The appended centred button calls self.close(), so it closes the window
                        // that shows the preview.
                        html+="          <div align=\"center\">\n";
                        html+="           <p>\n";
                        html+="             <input type=button class=\"button\" onClick=\"javascript:self.close();\" value=\"Cerrar Ventana\">\n";
                        html+="           </p>\n";
                        html+="          </div><br/><br/><br/><br/><br/><br/><br/>\n";
                        helperAdm.commit();
                        return html;
                    }catch(Exception ex){
                        ex.printStackTrace();
                        if (helperAdm!=null){
                            helperAdm.rollback();
                        }
                        // On failure the caller gets whatever html had reached, which is empty if
                        // reading the news itself failed.
                        return html;
                    }
                }
                else if (idVerHistorial!=null){
                    String html="";
                    String idPersona=getPagina().getParameter("idPersona");
                    
                    // History loading has no try block of its own, so a non-numeric idVerHistorial
                    // makes new Integer throw and the outer handler reports it; for example "5"
                    // becomes the int 5, passed with the raw idPersona string.
                    HelperLogin helperLogin = new HelperLogin(getPagina(),getPagina().getSession());
                    html+=helperLogin.cargarHistorial(new Integer(idVerHistorial).intValue(),idPersona);
                    helperLogin.commit();
                    return html;
                }
                else if (controlClaveAnterior!=null || nombreUsr!=null || emailUsr!=null) {
                    HelperDatosPersonales helperDatosPersonales = new HelperDatosPersonales(getPagina());
                    String html ="";
                    try {
                        // Only one check runs, in the order previous password, user name, email;
                        // the password check also uses idPersona from the request, and any failure
                        // returns an empty string.
                        if (controlClaveAnterior!=null){
                           String idPersona = getPagina().getParameter("idPersona");
                           html+= helperDatosPersonales.controlClaveVieja(controlClaveAnterior, idPersona);
                        }
                        else if (nombreUsr!=null){
                            html=helperDatosPersonales.verificarDisponibilidadNombreUsuario(nombreUsr);
                        }
                        else if (emailUsr!=null){
                            html=helperDatosPersonales.verificarDisponibilidadEmailUsuario(emailUsr);
                        }
                        helperDatosPersonales.commit();
                        return html;
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        helperDatosPersonales.rollback();
                        return "";     
                    }
                }

                else if (barraProgreso!=null){
                    String html = "";
                    // Only the value "actualizar" produces output, through the inherited
                    // getHTMLDivInfoProgresos with true; no helper or transaction is involved.
                    if (barraProgreso.compareTo("actualizar")==0){
                        html += getHTMLDivInfoProgresos(true);
                    }
                    return html;
                }
                else{
                    return "";
                }
            }
        }catch(Exception ex){
            // Catches what escapes the branches, such as a failure building a materials view or
            // loading history, and reports it under the label "Actualización por ajax".
            ex.printStackTrace();
            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", 
                "getHTMLVista","Actualización por ajax",true, false);  
        }
    }
    
    public String getTitulo(){
        // A single space, not an empty string, is returned as the title.
        return " ";
    }
    public String getNombrePagina(){
        // The same fixed page name is returned whatever module or action the request targets.
        return "campus_ajax_desactivar_mensajes_en_logueo.jsp";
    } 
    public String getTituloLink(){
        return "";
    }     
	public String getNombreRecurso() {
		// The view is filed under RECURSOS.INICIO whatever module made the request.
		return RECURSOS.INICIO;
	}
	public String getTeclaAccesoRapido() {
		// Returns null, so no shortcut key is supplied.
		return null;
	}
	
	/**
	 * Chooses the file subfolder from the request, in a fixed order: the two materials refresh
	 * parameters with a known tipoArchivo, then actualizarEntregaActividad, then
	 * idExamenDescargarEntregas, then a Comunicaciones request; anything else yields an empty
	 * string. These checks test whether a parameter is present at all, while getHTMLVista matches
	 * some of the same names as ajaxAccion values.
	 */
	protected String getSubcarpetaRecurso() {
		String actCarpetasMateriales = getPagina().getParameter("actualizarCarpetasMateriales");
		String actArbolMateriales = getPagina().getParameter("actualizarArbolMateriales");
		
		if (actCarpetasMateriales != null || actArbolMateriales != null) {
			String tipoArchivo = getPagina().getParameter("tipoArchivo");
        	// MisArchivos has no case here, so with that type the method goes on to the later
        	// checks.
        	if (tipoArchivo != null && tipoArchivo.compareTo("Materiales") == 0) {
        		return CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
        	}
        	else if (tipoArchivo != null && tipoArchivo.compareTo("Materiales_Adicionales") == 0) {
    			// Additional materials are split per commission: with idComision 42 the path is
    			// the MATERIALES_ADICIONALES folder, a slash, the ID_COMISION constant's text and
    			// then 42.
    			return CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES + "/" + PARAMETROS_PAGINAS.ID_COMISION+ getPagina().getIdComision();
        	}
        	else if (tipoArchivo != null && tipoArchivo.compareTo("Software") == 0){
        		return CARPETAS_ARCHIVOS_RECURSO.SOFTWARE;
        	}			
		}
		
		String actEntregaActividad = getPagina().getParameter("actualizarEntregaActividad");
		if (actEntregaActividad != null) {
			// Activity and exam paths end with a slash, unlike the materials and software folders.
			return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES+"/";
		}
		
		String idExamenDescargar = getPagina().getParameter("idExamenDescargarEntregas");
		if (idExamenDescargar != null) {
			return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES+"/";
		}
		
		// Un comentario redibuja la comunicacion, con el enlace a su archivo en la carpeta de su herramienta.
		String invocadoPor = getPagina().getParameter("ajaxInvocadoPor");
		if (invocadoPor != null && invocadoPor.compareTo("Comunicaciones") == 0) {
			return ContenidoComunicacion.getTipoComunicacion(getPagina().getParameter("TipoComunicacion"), getPagina()).getSubcarpetaRecurso();
		}
		return "";
	}
	
	public String getNombreHerramienta(){
		// Returns the SIN_TIPO_RECURSO constant as the tool name for every request.
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}
	
	
	
	/**
	 * Lets a caller outside the main dispatch check an email without the ajax parameters: only
	 * invoca "verifEmail" with a non-empty valor runs the check, and any other combination returns
	 * an empty string. invoca must not be null, since it is compared first.
	 */
	public String ajaxParaPaginasExternas(String invoca, String valor) {
		
		if (invoca.compareTo("verifEmail")==0 && valor!=null && valor.compareTo("")!=0){
            HelperDatosPersonales helperDPersonales = null;
            String html="";
            try{
                helperDPersonales = new HelperDatosPersonales(getPagina());
                html=helperDPersonales.verificarDisponibilidadEmailUsuario(valor);
                helperDPersonales.commit();
                return html;
            }catch(Exception ex){
                ex.printStackTrace();
                // A failed check is rolled back and answered with an empty string, the same answer
                // as an ignored request.
                helperDPersonales.rollback();
                return "";
            }
        }
        else{
        	return "";
        }
	}
}
