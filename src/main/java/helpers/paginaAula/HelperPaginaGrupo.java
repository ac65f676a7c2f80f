/*
 * Builds the HTML fragments and performs the lookups for a group's page inside a course classroom
 * (aula) and its commission (comision). Every method reads the current aula, comision, group and
 * person ids from the inherited page object and creates fresh Control objects over the inherited
 * persistence handle. Some methods also read session attributes, chiefly the intercomision flag,
 * which decides whether the person is resolved at classroom or at commission level. Markup is
 * built by string concatenation, and names, subjects and mail addresses go through escaparHtml
 * before insertion. The two methods that delegate to other helpers commit on success and roll back
 * on failure.
 */
package helpers.paginaAula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoAnotadorArchivo;
import cliente.pagina.contenido.comunicacionEditar.ContenidoAnotadorEditar;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DONDE_VOLVER;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_EXCLUSION;
import comun.constantes.TIPO_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.administracion.HelperAlertas;
import helpers.comunicacion.HelperComunicacion;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.ParticipanteExcluido;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.foro.ControlForo;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.MailSIAT;

/**
 * Some methods cast the page passed to the constructor to PaginaCurso or PaginaGrupo, so those
 * methods throw ClassCastException unless the page is of that type.
 */
public class HelperPaginaGrupo extends HelperPaginaComision {
	
	private boolean debug=false;
	

	public HelperPaginaGrupo(Pagina pagina) {
		super(pagina);
	}
	
	/**
	 * Replaces the five HTML-significant characters with entities, so domain text (names,
	 * subjects, mails) cannot break the markup it is inserted into. Null is returned as null, so a
	 * caller concatenating the result gets the text "null". For example, a<b & "c" becomes a&lt;b
	 * &amp; &quot;c&quot;.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) return null;
		// The initial capacity is the raw length; the buffer grows as entities, which are longer
		// than the characters they replace, are appended.
		StringBuffer sb = new StringBuffer(texto.length());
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
	 * Registra al curioso que ve el grupo, o actualiza su registro si ya estaba excluido como curioso
	 * @return resultado de la operacion
	 * @throws Exception 
	 */
	public String atraparCurioso() throws Exception {
		
		String retorno ="";
		
		ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(this.persistencia);
				
		//Busca si la persona fue excluida del grupo como curiosa
		ParticipanteExcluido pc=controlParticipanteGrupo.participanteEsExcluidoDelGrupo(pagina.getIdGrupo(), pagina.getIdPersona(),TIPO_EXCLUSION.CURIOSO);
		
		// With no prior curious-exclusion record, a new one is created from the person's classroom
		// participant and the group. Otherwise the existing record is passed to actualizarCurioso,
		// so a repeat visit takes the update path instead of creating another record.
		if (pc==null) { 
		  ControlAula controlAula = new ControlAula(this.persistencia);
		  Participante participante=controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona());
		  Grupo grupo=controlGrupo.getGrupo(pagina.getIdGrupo());
		  retorno=controlParticipanteGrupo.atraparCurioso(grupo,participante);
		} else
			retorno=controlParticipanteGrupo.actualizarCurioso(pc);			
		
		return retorno;
	}

	/**
	 * Dada un aula y persona devuelve su rol de usuario
	 * (Alumno, Docente, Administracion)
	 * @param idAula, idPersona
	 * @return tipoUsuario
	 */
	public String getTipoUsuarioPersonaLogueada(Long idAula,Long idPersona) {
    	// Any failure, including a NullPointerException when no participant matches, is printed
    	// and turned into null, so callers must handle a null role name.
    	try {
			ControlAula controlAula = new ControlAula(this.persistencia);
			Participante participante=controlAula.getParticipante(idAula,idPersona);
			return participante.getTipoUsuario().getNombre();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
    }
	
	
	/**Segun el recurso, el grupo y el tipo de usuario indica que permisos tiene
	 */
	public String permisoAlRecursoEnElGrupoParaPersonaConTipoUsuario(Long idGrupo, String recurso, String tipoRol) {
		
		// Any exception degrades to TIPO_PERMISOS.NINGUNO, so a lookup error yields no permission
		// instead of propagating.
		try {
			ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);
			return controlGrupo.permisoAlRecursoEnElGrupoParaPersonaConTipoUsuario(idGrupo, recurso, tipoRol);
		} catch (Exception ex) {
			ex.printStackTrace();
			return TIPO_PERMISOS.NINGUNO;
		}
	}
	
	/**Indica que permiso tiene si la persona esta curioseando el aula
	 */
	public String permisoDeLecturaAlRecursoEnElGrupoPublicoParaLaPersona(Long idGrupo, String recurso) {
		
		// As in the method above, an error here yields TIPO_PERMISOS.NINGUNO instead of an
		// exception.
		try {
			ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);
			return controlGrupo.permisoDeLecturaAlRecursoEnElGrupoPublicoParaLaPersona(idGrupo, recurso);
		} catch (Exception ex) {
			ex.printStackTrace();
			return TIPO_PERMISOS.NINGUNO;
		}
	}
	
	 /** Obtiene el html del último mensaje del anotador
     * @return String html
     * @throws Exception 
     */
	public String getHTMLUltimoMensajeAnotador() throws Exception {
       
        HelperComunicacion helperComunicacion = new HelperComunicacion(pagina);
        
        String html = "";

        try {

            // Asks for one public text of the group's anotador starting at position 0; only the
            // first element is ever used. With none, the method returns an empty string and
            // commits nothing.
            Vector textos = helperComunicacion.getTextosPublicosPorCantidad(pagina.getIdGrupo(), RECURSOS.ANOTADOR, 0, 1);

            if (textos != null && textos.size() > 0) {

                Texto texto = (Texto) textos.elementAt(0);

                // This replaces the helper created above, so the commit and rollback below act on
                // this second instance.
                helperComunicacion = new HelperComunicacion(pagina);
                
                String htmlEditar = "";
                
                ContenidoAnotadorEditar contenidoComunicacionEditar = new ContenidoAnotadorEditar(this.pagina);
			    
                // The edit link joins the edit page path with idTexto and Accion=MODIFICAR; for
                // text 42 it becomes path&idTexto=42&Accion= followed by the MODIFICAR constant.
                htmlEditar+= " &#8226; " +
				UtilsGetHtmlResponsivo.getRefEditar(
						  contenidoComunicacionEditar.getPathNombrePagina()
		                  +"&"+"idTexto"+"="+texto.getId()
		                  +"&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR
		                   ,
		                   ""
                ) + "\n";
                
			              
			    // Si ve comentarios
			   if(texto.isConComentarios()){
			        ContenidoAnotadorArchivo contenidoComunicacionArchivo = new ContenidoAnotadorArchivo(this.pagina);
			
			        // The label counts the text's comments; three comments give "Comentarios (3)".
			        // The link is added only for texts that accept comments.
			        htmlEditar+= " &#8226; " +
			            UtilsGetHtmlResponsivo.getRefTextoBoton("Comentarios ("+texto.getComentarios().size()+")", 
						                   ICONO_FA.VER_RESPUESTAS,						                   
			            	               contenidoComunicacionArchivo.getPathNombrePagina()
						                  +"&"+"idTexto"+"="+texto.getId()
						                   ,
						                   ""
                        );
               }                               
			    
                // The wrapper id is built from the resource constant, so there is one such block
                // per resource kind on the page.
                html+= "<div id=\"Ult_"+RECURSOS.ANOTADOR+"\">";

                html += "         <h4 class='celeste' >&Uacute;ltimo mensaje del Anotador ";

                // Si tiene permiso de escritura, link para realizar una comunicación rápida
                if (pagina.obtenerPermisoRecurso(RECURSOS.ANOTADOR).compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {

                    // The quick-communication link appears only when the anotador permission
                    // equals ESCRITURA exactly; any other permission value shows the heading
                    // without it.
                    html += " <a href=\"#\" data-toggle='modal' data-target='#datosComunicacionRapida' style='font-size: 1rem;' onclick=\"mostrarModalComunicacionRapida('"+RECURSOS.ANOTADOR+"');\">Agregar<i class='"+ICONO_FA.ESPACIO+ICONO_FA.AGREGAR+"'></i></a>\n";

                }

                html += "</h4>\n";
                html += helperComunicacion.getHtmlTextoComunicacionFueraPaginaComunicacion(texto, htmlEditar , true, 140, RECURSOS.ANOTADOR);

                // Si el anotador tiene más de 1 mensaje, muestra un link 
                if (helperComunicacion.getCantidadTextosPublicos(pagina.getIdGrupo(), RECURSOS.ANOTADOR) > 1) {

                    html += "         <p>" + pagina.getContenidoPizarron().getLink("Más mensajes") + " </p> " + "\n";

                }

                html += "</div>";

                // Commits only after the whole fragment is built; any exception on the way goes to
                // the rollback below instead.
                helperComunicacion.commit();

            }

        } catch (Exception ex) {
            ex.printStackTrace();

            if (helperComunicacion != null) {

                helperComunicacion.rollback();

            }

            // The exception is rethrown after the rollback, so the caller still sees the failure.
            throw ex;

        }

        return html;

    }
	
	/**
	 * Indica si el grupo actual es publico o privado
	 * @return boolean
	 * @throws Exception 
	 */
	public boolean grupoPublico(Long idGrupo) throws Exception {
		
		ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);
		
		// Public means the group type's description exactly equals TIPO_GRUPOS.PUBLICO. A missing
		// group or type makes the chained getters throw.
		if (controlGrupo.getGrupo(idGrupo).getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO)==0) {
	         return true;
		} else {
			 return false;
		}
	}
	
	/**
	 * Returns true when the group's state description equals estado, or equals estado2 when
	 * estado2 is non-null; passing null as estado2 checks a single state.
	 */
	public boolean grupoTieneEstado(Long idGrupo, String estado, String estado2) throws Exception {
		
		ControlGrupo controlConsultaGrupo = new ControlGrupo(this.persistencia);
		Grupo grupo = controlConsultaGrupo.getGrupo(idGrupo);
		boolean resul=false;

		resul = grupo.getEstadoGrupo().getDescripcion().compareTo(estado) == 0;
		if (estado2 != null)
			resul = resul || (grupo.getEstadoGrupo().getDescripcion().compareTo(estado2) == 0);
		return resul;
	}
	
	/**
	 * Indica si la persona es integrante del grupo indicado
	 * @return boolean
	 * @throws Exception 
	 */
	public boolean personaEsIntegranteDelGrupo(Long idGrupo, Long idPersona) throws Exception {
		
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(this.persistencia);
		
		return controlParticipanteGrupo.personaEsIntegranteDelGrupo(idGrupo, idPersona);
	}
	
	/**
	 * Devuelve el nombre del grupo actual
	 * @return String
	 * @throws Exception 
	 */
	public String actualizaNombreGrupoPagina(Long idGrupo) throws Exception {
		
		// Loads the group directly through persistence by class name instead of through
		// ControlGrupo; the value returned is the group's stored name.
		Grupo grupo = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
		
		return grupo.getNombre();
	}
	
	/**
	 * Devuelve la informacion para identificarse en el aula en formato html
	 * @return html con informacion sobre el aula y la persona logueada
     * @throws Exception 
     */
    public String segundaLineaVistaIdentificacion() throws Exception {
		ControlAula controlAula = new ControlAula(this.persistencia);
		String html="";
		// One Participante is returned per user type the person holds in the classroom. At least
		// one is required, because elementAt(0) throws on an empty vector.
		Vector participantes=controlAula.getParticipantes(pagina.getIdAula(),pagina.getIdPersona());
		Aula aula=((Participante)participantes.elementAt(0)).getAula();
		html += aula.getNombre() + " - ";
		
		//Para cada tipo de usuario que tenga en el aula hago:
		Enumeration enumeration=participantes.elements();
		while (enumeration.hasMoreElements()) {
			Participante participante=(Participante)enumeration.nextElement();
			// Each role name is shown through the page's nomenclature and followed by "/", so the
			// separator after the last role must be removed below.
			html += pagina.nomenclaturaOTipoUsuario(participante.getTipoUsuario().getNombre(), participante.getTipoUsuario().getNombre(), false, false, null) + "/";
		}
		
		// Drops the final "/"; for example "Aula X - Docente/Alumno/" becomes "Aula X -
		// Docente/Alumno".
		html=html.substring(0, html.length()-1);
		
		ControlGrupo controlGrupo=new ControlGrupo(this.persistencia);
		TipoUsuario tipoUsuario=controlGrupo.getRolDeLaPersonaEnElGrupo(pagina.getIdGrupo(),pagina.getIdPersona());
		
		// The group-role line is appended only when the person has a role in the current group.
		if (tipoUsuario!= null) {
			html +="<br>";
			html +=" <strong> Usuario en el grupo: </strong>";
			html +=tipoUsuario.getNombreSingular();
		}
		
		return html;
    }
    
    /** Muestra, si corresponde, las alertas pendientes del grupo
     * @return HTML con alertas
	 * @throws Exception 
	 */
    public String getHTMLAlertas() throws Exception {

		String htmlAlertas = "";

		HelperAlertas helperAlertas = new HelperAlertas(pagina);

		try{

	        // If generating the alerts throws, htmlAlertas keeps its empty initial value after the
	        // rollback, and the page renders with no alert box instead of failing.
	        htmlAlertas = helperAlertas.generarAlertasDeGrupo(pagina.getIdAula(), pagina.getIdGrupo());

	        helperAlertas.commit();

        } catch(Exception e){

			// <editor-fold defaultstate="collapsed" desc="RollBack">

			// Imprimimos el error
			e.printStackTrace();

			// Rollback
			helperAlertas.rollback();

			// </editor-fold>

		}
		
		String html="";
		
		// The warning box is produced only for non-empty alert text, and the items are wrapped in
		// a single list.
		if (htmlAlertas.compareTo("")!=0)
        	html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Alertas:", 
        			"<ul>\n"
        			+htmlAlertas
        			+"</ul>\n"
        	);		 
         
		return html;
    }
    /**
     * Permite obtener las alertas de participacion en el foro del grupo
     * @return
     * @throws Exception
     */
    protected String alertaForo() throws Exception{

        ControlForo controlForo = new ControlForo(this.persistencia);

        String html = "";

    	// A null result means there is nothing to report, and the method returns an empty string.
    	Vector resulAlertas = controlForo.alertaGrupo(pagina.getIdGrupo(),pagina.getIdPersona(),pagina.getIdComision());

    	if (resulAlertas!=null)
    	{
    	    // Lista de foros pertenecientes al grupo que tienen mensajes que el alumno no leyo
	        Vector estan = new Vector();
	        ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(this.pagina);

    	    html += "<li>Hay nuevos mensajes en los siguientes foros del grupo: <br/>";
	        String nombreForo ="";
	        String foros ="";

	        Iterator i = resulAlertas.iterator();

	        while (i.hasNext()) {
	        	Mensaje mensaje=(Mensaje) i.next();

	        	// estan holds the forums already linked, so a forum with several unread messages
	        	// produces only one link.
	        	if (UtilsObjetosDominio.contenido(mensaje.getForo(), estan) == false) {

		        	// The subject is shortened to 15 before escaping, so the shortening can never
		        	// cut an entity such as &amp; in half.
		        	nombreForo = escaparHtml(ManejoString.reduceNombre(mensaje.getForo().getAsunto(),15));
		        	
		        	// Each link carries the forum id and subject, for example
		        	// path&idForo=7&AsuntoForo=Dudas, and is followed by the " - " separator.
		        	foros+="<a href=\"" + contenidoOpinionForo.getPathNombrePagina() +
		        	"&"+"idForo"+"="+mensaje.getForo().getId()+
		        	"&"+"AsuntoForo"+"="+escaparHtml(mensaje.getForo().getAsunto())+
		        	"\">"+nombreForo+"</a> - ";

		        	estan.add(mensaje.getForo());
	        	}

	        }

	        //Agrego los links a los foros, quitando el ultimo separador
	        foros=foros.substring(0,foros.length()-2);
	        // The trim above removes the final "- " of the last separator, leaving one trailing
	        // space, and it needs at least one message in the vector.
	        html+=foros+"</li>";
	        return html;
    	}
        return html;
    }

    /** Genera el HTML con la información de contacto de los docentes encargados de la comisión
     * @throws Exception 
     */
	public String generarHtmlInfoTutorComision__() throws Exception {

		String html = "";

		ControlAula controlAula = new ControlAula(this.persistencia);
    	ControlGeneral controlGeneral = new ControlGeneral(this.persistencia, getConexionSQL());
		// Each person in charge of the current commission gets one block. With none, the method
		// returns an empty string and no fieldset.
		Vector tutores = controlAula.getPersonasEncargadoComision(pagina.getIdComision());

		if (tutores.size()>0) {

			html += "  <fieldset>\n";
		    html += "  <legend>\n";

			// The legend switches to the plural "Docentes" when there are two or more tutors.
			if (tutores.size()>1) {
			    
				html += " Docentes:\n";

			} else {

			    html += " Docente:\n";

			}

		    html += "  </legend>\n";
		    
			Enumeration enumeration = tutores.elements();

			while (enumeration.hasMoreElements()) {
				Persona tutor = (Persona) enumeration.nextElement();
				Persona usuario=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
				
				// Obtiene la fecha de último acceso al aula del docente
				Timestamp ultimoAccesoTimeStamp = controlGeneral.ultimoAccesoARecurso(pagina.getIdComision(),tutor.getId(),RECURSOS.INICIO);

				String ultimoAcceso;

				Timestamp ultimoAccesoComienzoDia;
				ultimoAccesoComienzoDia = Utils.comienzoDia(ultimoAccesoTimeStamp);
				// Yesterday's midnight is today's midnight minus 86,400,000 ms (1000*60*60*24).
				// This value fits in an int, so the product does not overflow.
				Timestamp ayer = new Timestamp(Utils.hoySqlDate0Horas().getTime() -1000*60*60*24);

				// A null start of day is shown as "Aun no ha accedido". Otherwise an access at
				// 16:25 today reads "Hoy a las 16:25 hs", one from yesterday reads "Ayer a las
				// ...", and older ones show the date.
				if (ultimoAccesoComienzoDia != null) {
					
					if (ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas()) == 0) {
						// Los últimos accesos que sean de hoy, indican (Hoy a las: 16:25 hs)
						ultimoAcceso="Hoy";	
					} else if (ultimoAccesoComienzoDia.compareTo(ayer) == 0) {
						// Los últimos accesos que sean de ayer , indican (Ayer a las: 16:25 hs)
						ultimoAcceso="Ayer";	
					} else {
						ultimoAcceso=Utils.getStrSqlDate(ultimoAccesoTimeStamp);
					}
					ultimoAcceso=ultimoAcceso+" a las "+Utils.getHoraTimestamp(ultimoAccesoTimeStamp)+" hs";
				} else {
					ultimoAcceso="Aun no ha accedido";
				}

				// The small user photo is shown only when the commission has exactly one tutor.
				if(tutores.size()==1){

					html+=UtilsGetHtmlResponsivo.getImagenUsuarioChica(
							tutor.getPathFoto(),
							tutor.getNombreYApellido()
					);

					html += "         <br />\n";
				    
				}

			    html += "          " + escaparHtml(tutor.getNombreYApellido()) + ".<br>\n";

				// The address is escaped once and reused both in the mailto href and as the
				// visible link text.
				String mail = escaparHtml(tutor.getEmail());
			    html +=	"    <a href=\"mailto:"+ mail + "\">" + mail + 
			    "</a>\n";
				
				html += "          &Uacute;ltimo acceso al aula: " + ultimoAcceso + ".</p>\n";
				html += "        <div class=\"linea2\">&nbsp;</div>\n";
			}

			html += "  </fieldset>\n";

			return html;
		} else
			return html;
	}
	
	
/**
 * Builds the "Cambiar de Grupo" dropdown for non-students. It returns an empty string for students
 * and when exactly one group is found.
 */
public String getHTMLFormGruposAulaOComision() throws Exception {
		
	
	
	// The INTERCOMISION session attribute must be set; unboxing a missing attribute throws
	// NullPointerException.
	boolean intercomision = ((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
	

	String estado ="";
		
	Participante participante =null;
	
	ControlGrupo controlGrupo =new ControlGrupo(this.persistencia);
	ControlAula controlAula= new ControlAula(this.persistencia);
	Vector grupos = null;
	
	// With intercomision the person is resolved as a classroom participant; otherwise through the
	// commission's participant record.
	if (intercomision){
		participante= controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona());
	} else
		participante= controlAula.getParticipanteComision(pagina.getIdComision(), pagina.getIdPersona()).getParticipante();
	//Los alumnos no ven el selector de grupos
	if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0)
	{
		// Obteniendo estado a considerar
		estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
	
		// Intercomision mode collects the classroom's groups, the participant-less groups looked
		// up by the classroom id, and those looked up by each commission id. Without it, the list
		// is the commission's groups plus the participant-less groups for the classroom and for
		// the commission. addAll does not remove duplicates.
		if (intercomision){
			// Ver grupos para muchas comisiones: 
			grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(),estado,false);
			grupos.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(),estado,null));
			//Buscar y agregar de las demas comisiones
			Vector comisiones= controlAula.getComisionesDelAula(pagina.getIdAula());
			Iterator i=comisiones.iterator();
			while (i.hasNext()){
				Comision comision=(Comision) i.next();
				grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),estado, null));
			}
		} else {
			// Ver grupos para una comisión:
			grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(),estado);
			grupos.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(),estado, null));
			grupos.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(),estado, null));
		}
		
		String html="";
		
		// Exactly one group skips the selector; zero groups still render the button with an empty
		// menu.
		if (grupos.size()==1) return ""; //Cuando solo hay uno no creo combo.
		
		// The URL ends with the group-id parameter and no value, so each menu item appends its own
		// group id.
		String paginaForward =
        getPathPaginaComision() + "?"
        + "idAula"+"="+pagina.getIdAula()
        + "&"+"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()
        + "&"+PARAMETROS_PAGINAS.ID_COMISION+"="+pagina.getIdComision()
        + "&"+"registrarAcceso"+"="+RECURSOS.INICIO
        + "&"+PARAMETROS_PAGINAS.ID_GRUPO+"="
        ;
		
		html+=" <button name=\"" + PARAMETROS_PAGINAS.ID_GRUPO+"\" "+ "type='button' class='btn btn-info dropdown-toggle' style=\"float:right\"  data-toggle='dropdown' aria-haspopup='true' aria-expanded='false' > Cambiar de Grupo </button>";
		Grupo grupo=null;
		Enumeration enumeration=grupos.elements();
		
		html+="<div class='dropdown-menu' x-placement='bottom-start' style='position: absolute; transform: translate3d(0px, 38px, 0px); top: 0px; left: 0px; will-change: transform;'>";
		
		while (enumeration.hasMoreElements()) {
			grupo=(Grupo)enumeration.nextElement();
			
			// The current group's item gets the active class; a null current group id marks no
			// item.
			if(pagina.getIdGrupo()!=null && pagina.getIdGrupo().compareTo(grupo.getId())==0) {
				html += "<a class='dropdown-item active' href='"+paginaForward+grupo.getId()+"' >"+escaparHtml(grupo.getNombre())+"</a>";
			} else {
				html += "<a class='dropdown-item' href='"+paginaForward+grupo.getId()+"' >"+escaparHtml(grupo.getNombre())+"</a>";
			}
			
			
		}
				
		html +="        </div>\n";
		return html;
		}				

	else
		return "";
	}

	public void actualizaUltimoAcceso() throws Exception{
		ControlAula controlAula=new ControlAula(this.persistencia);
		
		// The date is set only when a record is found; otherwise nothing changes.
		ParticipanteComision participanteComision=controlAula.getParticipanteComision(pagina.getIdGrupo(), pagina.getIdPersona());
		
		if (participanteComision!=null)
			participanteComision.setFechaUltimoAcceso(Utils.hoySqlDate());
	}

	public String getHTMLEncabezadoAula() {
		//Obtener el nombre del grupo desde pagina
		String nombreGR =((PaginaGrupo)pagina).getNombreGrupo();
		// The heading uses the escaped name, while the tracking log below receives the raw name.
		String html = " <h1> "+escaparHtml(nombreGR)+"</h1>\n";
		ImprimirReportes.ImprimirSeguimiento(pagina,"Grupo - Inicio: "+ nombreGR);
		return html;
	}
	
	/**
	 * Genera el html donde se muestran los integrantes del grupo seleccionado en el combo
	 * Si el grupo no tiene integrantes, ofrece un acceso rapido a asigna_integrantes para gestionarlos
	 * @return Html
	 */
	public String getHTMLGrupo() throws Exception{
		
		ControlAula controlAula= new ControlAula(this.persistencia);
		
		//Alumno indica si la persona en esta aula es alumno, tutor o admin
		boolean esAlumno=true;
		// The same session flag as in the group selector decides whether the person is resolved at
		// classroom or commission level.
		boolean intercomision = ((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
		Persona usuario=null;
		Participante personaParticipante=null;
		ParticipanteComision pteCom=null;
		
		// Persona que esta logueada en el imas.
		usuario=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
		
		//Busca si esta persona es del area administrativa
		boolean permisoSecretaria = pagina.obtenerPermisoRecurso(RECURSOS.ADMINISTRACION).compareTo(TIPO_PERMISOS.NINGUNO)!= 0;
		
		// Obtengo la persona que este en el aula.
		if (intercomision)
			personaParticipante= controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona());
		else {
			pteCom= controlAula.getParticipanteComision(pagina.getIdComision(), pagina.getIdPersona());
			personaParticipante= pteCom.getParticipante();
		}
		if (personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0)
			esAlumno=false;

		
		String html="";
		
		ControlGrupo controlGrupo= new ControlGrupo(this.persistencia);
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(this.persistencia);
		
		Grupo grupo= controlGrupo.getGrupo(pagina.getIdGrupo());
				
		// A group with members gets the table and returns early; an empty group falls through to
		// the info message and the management button.
		if (!grupo.getParticipanteComisiones().isEmpty()) {		

			html += "        <fieldset> <legend>Integrantes del grupo: </legend>\n";

			int cont=1;
			
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
					"integrantesGrupos",false,false,false, new String[0], 0, "", true, true, false, this.pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, ""
			);
		
			html+="\t\t<table id=\"integrantesGrupos\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' > \n";
			html+="\t\t<thead>\n";
			html+="\t\t  <tr>\n";
			html+="\t\t\t<th><div align=\"center\">N&ordm;</div></th>\n";
			html+="\t\t\t<th>Nombre y Apellido</th>\n";
			html+="\t\t\t<th>E-mail</th>\n";
			html+="\t\t\t<th>Participante de:</th>\n";
			html+="\t\t  </tr>\n";
			html+="\t\t</thead>\n";
			html+="\t\t<tbody>\n";

			Vector comisionesEnQueParticipaLaPersona=null;
			String mailPersona="";

			// Rows come from getIntegrantesDelGrupo, while the emptiness check above uses the
			// group's own participant-commission set.
			Vector partic=controlParticipanteGrupo.getIntegrantesDelGrupo(grupo.getId());
			Iterator iter= partic.iterator();
			
			while(iter.hasNext()){
				ParticipanteComision partComision=(ParticipanteComision) iter.next();
				Participante participante=partComision.getParticipante();
				String tipoUsuario= null;
				
				// A failure reading the user type is printed and replaced by an empty string, so
				// the row is still rendered.
				try {
					 tipoUsuario= participante.getTipoUsuario().getNombre();
				} catch (Exception ex) {ex.printStackTrace();
					tipoUsuario= "";
				}
				mailPersona=participante.getPersona().getEmail();
						
				html += "\t\t  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";
				html += "\t\t\t<td>"+cont+"</td>\n";
				html += "\t\t\t<td>" +escaparHtml(participante.getPersona().getNombreYApellido())+
				" - "+pagina.nomenclaturaOTipoUsuario(tipoUsuario,tipoUsuario,false,false,null)+"</a>\n";
				html += "\t\t\t</td>\n";
				
				html += "\t\t\t<!-- El vinculo de la direccion de e-mail deberia abrir el webmail del SIAT con \n";
				html += "\t\t\t     la direccion del ususario en el campo 'para' --> \n";
				
				html += "\t\t\t<td>\n";
				// Only secretariat users get the onclick that opens mail sending; other users see
				// the address as an anchor with no action.
				if (permisoSecretaria) {
					html += "\t\t\t  <a style=\"cursor:pointer\" "+MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO,"", new StringBuffer().append(mailPersona).toString(), "", "") +">"+escaparHtml(mailPersona)+
					"</a><br>\n";
				}else {
					html += "\t\t\t  <a style=\"cursor:pointer\">"+escaparHtml(mailPersona)+
					"</a><br>\n";
				}
				html += "\t\t\t</td>\n";

				html += "\t\t\t<!-- El vinculos del usuario conectado deberia registrar que el usuario \n";
			    html += "\t\t\t     XX quiere hablar con YY, y cuando YY realiza algun evento como cambiar \n";
			    html += "\t\t\t     de pagina le aparece un pop-up que dice 'XX lo ha invitado a conversar' -->\n";
				
				html += "\t\t\t<td>\n";
				
				// Obteniendo lista de todas las comisiones en las cuales participa la persona
				comisionesEnQueParticipaLaPersona=controlAula.getComisionesPersona(pagina.getIdAula(),partComision.getParticipante().getPersona().getId());
				
				// Commission names are listed with ", " after each one, the last included. A
				// person in no commission shows the classroom name instead.
				if(!comisionesEnQueParticipaLaPersona.isEmpty()){
					
					Iterator x=comisionesEnQueParticipaLaPersona.iterator();
					while(x.hasNext())
					{
						Comision com=(Comision)x.next();
						html += com.getNombre()+", ";				
					}
				}else{
					
					html +=controlAula.getNombreAula(pagina.getIdAula(),partComision.getParticipante().getPersona().getId());
				}
			    
				html += "\t\t\t</td>\n";
				
			   	html += "\t\t\t</td>\n";
				html += "\t\t  </tr>\n";
				
			    // Rows are numbered from 1 in the order getIntegrantesDelGrupo returns them.
			    cont++;
			}

			html += "\t\t</tbody>\n";
			html += "\t\t</table>\n";

			html += "\t\t</fieldset>\n";
			html += "\t <br>\n";

			return html;
		}
			
			// Parameters for the asigna_integrantes page. REFRESH carries the current time in
			// milliseconds, so each generated URL differs.
			String parametros="idAula="+pagina.getIdAula()+"&"+
			"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()
			+"&"
			+"registrarAcceso"+"="+RECURSOS.INICIO
			+"&"
			+"REFRESH"+"="+new Long(new Date().getTime())
			+"&"+PARAMETROS_PAGINAS.DONDE_VOLVER+"="+DONDE_VOLVER.INDEX_GRUPO;
			// The commission id is added only when the page has one.
			if (pagina.getIdComision() != null)
				parametros+="&"+PARAMETROS_PAGINAS.ID_COMISION+"="+pagina.getIdComision();
			
			// Passes the group id under ID_GRUPO and the page's group id under
			// ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN, along with the group's maximum number of
			// members for the size combo.
			parametros+="&"+PARAMETROS_PAGINAS.ID_GRUPO+"="+grupo.getId()+"&"+
			PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN+"="+pagina.getIdGrupo()+
			"&"+
			PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES+"="+grupo.getMaxCantIntegr();
			
			html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", 
			"Este grupo no posee integrantes.");
			
			// The button's onclick redirects to asigna_integrantes.jsp under the page's path with
			// the parameters built above.
			html += TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR_INT_GRUPO, "Gestión de integrantes", 
					"doRedirect('"+pagina.getPathPaginas()+
					"asigna_integrantes.jsp?"+parametros+"')", 
					false, 
					"");
		    		
			return html;
		}
}
