package cliente.pagina;

import cliente.pagina.contenido.ContenidoInformacion;
import cliente.pagina.contenido.ContenidoInformacionVistaPrevia;
import cliente.pagina.contenido.actividades.ContenidoActividad;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoCargarNotasTrabjosRecibidos;
import cliente.pagina.contenido.actividades.ContenidoCrearEscalaCalificacion;
import cliente.pagina.contenido.actividades.ContenidoEliminarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoGestionActividades;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import cliente.pagina.contenido.actividades.ContenidoTrabajosNoEntregados;
import cliente.pagina.contenido.administracion.ContenidoAdministrarSolicitudClave;
import cliente.pagina.contenido.administracion.ContenidoAgregarOrganizacion;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarAlumnosAula;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarUsuariosAula;
import cliente.pagina.contenido.administracion.ContenidoAsignacionEnComisiones;
import cliente.pagina.contenido.administracion.ContenidoRecurso;
import cliente.pagina.contenido.administracion.ContenidoReiniciarClave;
import cliente.pagina.contenido.administracion.ContenidoTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoUnificarPersonas;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaAlumno;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaTutor;
import cliente.pagina.contenido.contactos.ContenidoContactosFormatoTabla;
import cliente.pagina.contenido.datosPersonales.ContenidoCambioClave;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirAutoexamen;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCorreccion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEntregasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionBD;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import cliente.pagina.contenido.foro.ContenidoForo;
import cliente.pagina.contenido.foro.ContenidoForoEstadisticas;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracion;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionAsignaIntegrantes;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionAutoinscripcion;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionHerramientas;
import cliente.pagina.contenido.grupo.jerarquia.ContenidoModificarGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoAutocompletadoGrupos;
import cliente.pagina.contenido.grupo.recurso.ContenidoCreacionCantidad;
import cliente.pagina.contenido.grupo.recurso.ContenidoCreacionNombreYCupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupoBorradores;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupoEliminados;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupoFinalizados;
import cliente.pagina.contenido.materiales.ContenidoMateriales;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import cliente.pagina.contenido.secretaria.ContenidoListadoUsuarios;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoNuevaActualizacion;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoNuevoLog;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoNuevoModulo;
import cliente.pagina.contenido.secretaria.aula.ContenidoAulaAdmPermisos;
import cliente.pagina.contenido.secretaria.aula.ContenidoClonarAlumnosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarAlmacenamientoMateriales;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarPermisosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosOrganizacion;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosReplicar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaAulaEditar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaConfigInactivos;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaEdicionMultiple;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaOrganizacionEditar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;
import cliente.pagina.contenido.solicitudAula.ContenidoSolicitudAulaNueva;
import cliente.pagina.contenido.videoconferencia.ContenidoAccederVideoconferencia;
import cliente.pagina.contenido.videoconferencia.ContenidoVideoconferencia;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import utils.ckeditor.CKEditor;

/**
 * Base page that builds the script tags for the document head. Which files are added depends on
 * the runtime class of the content returned by getVistaContenido(), and in one case on the page
 * class itself.
 */
public abstract class Pagina implements VistaPagina
{

	 /* =============================== MÉTODOS PRIVADOS ================================= */

	 /**
	  * Devuelve todos los js que se van a poner en la cabecera
	  * @return el html para unir librerias
	  */
	 private String getHeader_js()
	 {
	    // The tags are concatenated in this order and the browser runs plain script tags in that
	    // order. A file added later may call functions from one added earlier, so moving a block
	    // can break the page even though the same files are still loaded.
	    String htmlRetorno = "";

	    // Most local tags append ?version= with DATOS_GENERALES.VERSION_SISTEMA. A new value gives
	    // a new URL, so browsers fetch the file again instead of reusing a cached copy after the
	    // system is updated.
	    htmlRetorno += "  <script type=\"text/javascript\" src=\""+getPathRaiz()+"js/mail/mails_siat.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";

	    //librerias extras para varias páginas
	    //La librería creada más común en todas las páginas
	    htmlRetorno += "<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/scripts.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para chequear_form
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/chequear_form.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para administracion
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/administracion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    // instanceof also matches subclasses, so a content class that extends any of these gets
	    // the same script. If the content is null, every instanceof test here is false and the
	    // block is skipped.
	    if( this.getVistaContenido() instanceof ContenidoConfigurarPermisosAula
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaConfigInactivos
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaEdicionMultiple
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaOrganizacionEditar
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaPermisos
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaAulaEditar
				|| this.getVistaContenido() instanceof ContenidoAulaAdmPermisos)
	    {
	        // Shared by all of the permission and template editors listed above, so a change to
	        // this file affects all of them.
	        htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/administracionPermisos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    // Both the access view and the management view of videoconferences use the same script.
	    if( this.getVistaContenido() instanceof ContenidoAccederVideoconferencia
	    		|| this.getVistaContenido() instanceof ContenidoVideoconferencia)
	    {
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/videoconferencia.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoAdministrarSolicitudClave )
	    {
	    	 // ContenidoAdministrarSolicitudClave also gets reiniciarClave.js further down, after
	    	 // the common libraries. This file is therefore loaded before that one.
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/administrarSolicitudClave.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoConfigurarAlmacenamientoMateriales )
	    {
	    	 // Only for the materials storage configuration view.
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/configurarAlmacenamientoMateriales.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoConfigurarUsuariosReplicar
	    	|| this.getVistaContenido() instanceof ContenidoConfigurarUsuariosOrganizacion  )
	    {
	    	 // The replicate view and the organization view share this one script.
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/configurarUsuariosOrganizacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoInformacion || this.getVistaContenido() instanceof ContenidoInformacionVistaPrevia)
	    {
	    	 // The preview content gets the same script as the full information content.
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/informacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    //librería js para comunicacion
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/contenidos/comunicacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para general
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/contenidos/general.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para notificaciones
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/contenidos/notificaciones.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para el formulario de grupos
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/comun_formulario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js con utilidades para las fechas y/o dias no laborables
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/utils/utils_fecha.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
        // This tag declares charset utf-8 explicitly, unlike the others.
        htmlRetorno +="<script type=\"text/javascript\" charset=\"utf-8\" src=\""+getPathRaiz()+"js/utils/util.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
        // API externa del servidor de videoconferencias
        if( this.getVistaContenido() instanceof ContenidoInformacion)
        {
	        // Loaded over https from the configured videoconference server, not from
	        // getPathRaiz(), and without the version parameter. Only ContenidoInformacion gets it;
	        // ContenidoInformacionVistaPrevia does not.
	        htmlRetorno += "<script src=\"https://" + DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS + "/external_api.js\"></script>\n";
        }
	    // Added for every page, whatever the content.
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/controlPersona.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librerias js para mensaje de cambio de clave
	    if( this.getVistaContenido() instanceof ContenidoCambioClave)
	    {
	    	// Only for the password change content.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/datosPersonales/controlClave.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    // The three update views (update, log, module) share one script.
	    if( this.getVistaContenido() instanceof ContenidoNuevaActualizacion
	    	|| this.getVistaContenido() instanceof ContenidoNuevoLog
	    	|| this.getVistaContenido() instanceof ContenidoNuevoModulo )
	    {
	        // The root path is kept in a local variable here. It is the same value the other tags
	        // get from getPathRaiz().
	        String path = getPathRaiz();
    	    htmlRetorno +="<script type=\"text/javascript\" src=\""+path+"js/secretaria/actualizaciones.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    // para todos los contenidos de grupo
	    if ( this instanceof PaginaGrupo || this.getVistaContenido().getNombreRecurso().compareTo(RECURSOS.GRUPO) == 0 )
	    {
	    	// librería js para usar las funciones de utilidades de las cadenas de texto (string)
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/utils/utils_string.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    // Each group configuration view below gets only its own script, in addition to the group
	    // string utilities added just above for group pages.
	    if( this.getVistaContenido() instanceof ContenidoConfiguracionAutoinscripcion)
		{
	    	  htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/autoinscripcion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    if( this.getVistaContenido() instanceof ContenidoConfiguracionAsignaIntegrantes)
		{
	    	  htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/asigna_integrantes.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    if( this.getVistaContenido() instanceof ContenidoAutocompletadoGrupos)
		{
	    	  htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/autocompletar_grupos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    // librería js para la configuración global
	    if( this.getVistaContenido() instanceof ContenidoConfiguracion )
	    {
	    	// The global configuration loads three scripts in this order: initial setup, then
	    	// groups, then tools.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_inicial.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	// configuracion_grupos.js is also added for ContenidoConfiguracionHerramientas further
	    	// down.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_grupos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_herramientas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librería js utilizada para el modificar grupo
	    if( this.getVistaContenido() instanceof ContenidoModificarGrupo )
		{
	    	// Only for the modify group content.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/modificar.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    //librería js utilizada para los contenidos de creación de un grupo
	    if( this.getVistaContenido() instanceof ContenidoCreacionCantidad
	    	|| this.getVistaContenido() instanceof ContenidoCreacionNombreYCupo )
	    {
	    	// Both group creation steps, by quantity and by name and quota, use the same script.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/creacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librería js utilizada para los recursos del grupo
	    if( this.getVistaContenido() instanceof ContenidoRecursoGrupo
	    	|| this.getVistaContenido() instanceof ContenidoRecursoGrupoBorradores
	    	|| this.getVistaContenido() instanceof ContenidoRecursoGrupoFinalizados
	    	|| this.getVistaContenido() instanceof ContenidoRecursoGrupoEliminados )
	    {
	    	// The group resource listings for active, draft, finished and deleted items share
	    	// grupo.js.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/grupo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librería js utilizada para los foros
	    if( this.getVistaContenido() instanceof ContenidoForo
	    		|| this.getVistaContenido() instanceof ContenidoOpinionForo
	    		|| this.getVistaContenido() instanceof ContenidoForoEstadisticas )
	    {
	    	// The forum, forum opinion and forum statistics views all use gestionarForo.js.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/foro/gestionarForo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    
	    //librería js para la configuración de herramientas de los grupos
 		if( this.getVistaContenido() instanceof ContenidoConfiguracionHerramientas )
 		{
	 		// Same file as in the global configuration block, here for the tool configuration
	 		// content only.
	 		htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_grupos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
 		} 		
	    
	    if( this.getVistaContenido() instanceof ContenidoAgregarQuitarUsuariosAula
	    	|| this.getVistaContenido() instanceof ContenidoAgregarQuitarAlumnosAula   )
	    {
	    	// Used by the two views that add or remove users or students from a classroom.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/controles_secretaria.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librerias js para solicitud de aulas nuevas
	    if( this.getVistaContenido() instanceof ContenidoSolicitudAulaNueva)
	    {
	    	// solicitudAulaNuevo.js is added before solicitudAula.js. The grades and activity
	    	// block below keeps the same order.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAulaNuevo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAula.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librerias js para la asignación en comisiones
	    if( this.getVistaContenido() instanceof ContenidoAsignacionEnComisiones )
	    {
	    	// Only for the commission assignment content.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/opcionesDeUsuario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    // These views reuse the classroom request scripts. ContenidoCargarNotasTrabjosRecibidos
	    // and ContenidoTrabajosNoEntregados also match the activities block below, so they get
	    // these two files first and the activity files after them.
	    if( this.getVistaContenido() instanceof ContenidoCalificacionesVistaAlumno || this.getVistaContenido()  instanceof ContenidoCalificacionesVistaTutor || this.getVistaContenido()  instanceof ContenidoRecibirYEvaluarActividad
	    	|| this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos || this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados || this.getVistaContenido() instanceof ContenidoContactosFormatoTabla )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAulaNuevo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAula.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librerias js para contenido materiales SIAT
	    if( this.getVistaContenido() instanceof ContenidoMateriales )
	    {
	    	// The browser check script comes before controlMateriales.js.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/utils/comprobar_navegadores.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/materiales/controlMateriales.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	  //librerias js para las actividades
	    if( this.getVistaContenido() instanceof ContenidoActividad
	    		|| this.getVistaContenido() instanceof ContenidoGestionActividades
	    		|| this.getVistaContenido() instanceof ContenidoAdjuntarDevolucion
	    		|| this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos
	    		|| this.getVistaContenido() instanceof ContenidoEliminarDevolucion
	    		|| this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados )
	    {
	    	// gestionar.js is always followed by cargarNotas.js, for every activity view listed.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/gestionar.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/cargarNotas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //Librerias js para la escala de calificación
	    if( this.getVistaContenido() instanceof ContenidoCrearEscalaCalificacion )
	    {
	    	// This tag has no version parameter, unlike the others.
	    	htmlRetorno +="      <script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/controlCrearEscala.js\"></script> \n";
	    }

	    // Librería js para las evaluaciones
	    if( this.getVistaContenido() instanceof ContenidoRendirExamen
	    		|| this.getVistaContenido() instanceof ContenidoRendirAutoexamen
	    		|| this.getVistaContenido() instanceof ContenidoRendirCuestionario
	    		|| this.getVistaContenido() instanceof ContenidoCrearExamen
	    		|| this.getVistaContenido() instanceof ContenidoCrearAutoexamen
	    		|| this.getVistaContenido() instanceof ContenidoCrearCuestionario
	    		|| this.getVistaContenido() instanceof ContenidoGestionAlumno
	    		|| this.getVistaContenido() instanceof ContenidoGestionDocente
	    		|| this.getVistaContenido() instanceof ContenidoEstadisticasExamen
	    		|| this.getVistaContenido() instanceof ContenidoVerExamen
	    		|| this.getVistaContenido() instanceof ContenidoEntregasExamen )
	    {
	    	// Every creation, submission, management, statistics and view content for exams,
	    	// self-tests and questionnaires gets this script first.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlEvaluacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";


	    	// This check only runs when the outer condition has already matched. The question
	    	// editor is added after controlEvaluacion.js, and only for the three creation views.
	    	if( this.getVistaContenido() instanceof ContenidoCrearExamen
	    			|| this.getVistaContenido() instanceof ContenidoCrearAutoexamen
	    			|| this.getVistaContenido() instanceof ContenidoCrearCuestionario )
	    	{
	    		// Added after controlEvaluacion.js.
	    		htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlPreguntas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	}
	    }

	    if( this.getVistaContenido() instanceof ContenidoCorreccion )
	    {
	    	// Only for the exam correction content.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlCorregirExamen.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoGestionBD )
	    {
	    	// Only for the question bank management content.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlImportarPreguntas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoEstadisticasCuestionario )
	    {
	    	// The questionnaire statistics view is not in the evaluation block above, so it gets
	    	// only this script.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlEstadisticasCuestionario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoActividad
	    		|| this.getVistaContenido() instanceof ContenidoEliminarDevolucion )
	    {
	    	// ContenidoActividad and ContenidoEliminarDevolucion get this after gestionar.js and
	    	// cargarNotas.js from the activities block.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/recibiryevaluar.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoClonarAlumnosAula )
	    {
	    	// Only for the clone students content.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/clonarAlumnos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
		if( this.getVistaContenido() instanceof ContenidoRecurso )
		{
			// Only for the resource administration content.
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/recursos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		
		if( this.getVistaContenido() instanceof ContenidoTipoUsuario )
		{
			// Only for the user type content.
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/tipoUsuarios.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		if( this.getVistaContenido() instanceof ContenidoAgregarOrganizacion )
		{
			// Only for the add organization content.
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/organizacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		if( this.getVistaContenido() instanceof ContenidoReiniciarClave
		|| this.getVistaContenido() instanceof ContenidoListadoUsuarios
		|| this.getVistaContenido() instanceof ContenidoAdministrarSolicitudClave)
		{
			// Shared by password reset, user listing and password request administration.
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/reiniciarClave.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}

		if( this.getVistaContenido() instanceof ContenidoUnificarPersonas)
		{
			// Only for the merge persons content.
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/unificarUsuarios.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		if( this.getVistaContenido() instanceof ContenidoMensajeriaInterna)
		{
			// Only for the internal messaging content.
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/mensajeria/mensajeriaInterna.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		
	    //librería js para ckeditor
	    htmlRetorno += CKEditor.getImportsLibrerias( getPathRaiz() );

		//MathJax
        htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/editorTexto/pluginMatematica/MathJax/2.7.4/MathJax.js?config="+"AM_HTMLorMML"+"&version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
      // This is the last tag. The CKEditor imports and MathJax come before it, and MathJax is
      // loaded with the AM_HTMLorMML configuration in its query string. The simplemodal tag has no
      // version parameter.
      htmlRetorno += "   <script language=\"javascript\" type=\"text/javascript\" src=\""+getPathRaiz()+"js/jQuery/pluging/simple-modal/jquery.simplemodal-1.4.1.js\"></script>\n";

        //Retorno
        return htmlRetorno;
   }



}//Fin de la clase
