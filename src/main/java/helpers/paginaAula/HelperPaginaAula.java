/*
 * Builds the HTML fragments that make up a classroom's pages and returns each one as a string for
 * the caller to insert. It covers the header, the role line in the navigation, the alerts panel,
 * the latest news and blackboard messages, the commission selector and links, the licence notice,
 * and the legend of alert types. It also builds profile photos, the list of responsible members,
 * the automatic jump into a single commission, and a video-conference button. The methods read the
 * classroom, commission and person ids from the current page (pagina) and query the domain through
 * Control objects created over the shared persistencia. The alerts, news and blackboard builders
 * open their own helper and commit or roll it back themselves. What is rendered depends on the
 * concrete page type (course, commission, career or campus). Classroom, commission and person
 * names written as heading or link text are passed through escaparHtml.
 */
package helpers.paginaAula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.ContenidoAlertas;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoNoticiasArchivo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoPizarronArchivo;
import cliente.pagina.contenido.comunicacionEditar.ContenidoNoticiasEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoPizarronEditar;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import cliente.pagina.contenido.inicio.ContenidoInicioComision;
import cliente.pagina.contenido.inicio.ContenidoInicioGrupo;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.administracion.HelperAlertas;
import helpers.comunicacion.HelperComunicacion;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;

import server.Server;
import server.aula.ControlAula;
import server.comunicacion.ControlComunicacion;
import server.datosPersonales.ControlDatosPersonales;
import server.general.ControlGeneral;
import server.secretaria.ControlActualizaciones;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;
import utils.seguridad.APISecurityJWT;

/**
 * Helper bound to one Pagina. From Helper it gets the persistencia and pagina fields used
 * throughout, and getConexionSQL.
 */
public class HelperPaginaAula extends Helper{
  
  private boolean debug=false;
  
  /**
   * Passes the page to Helper, which keeps it as pagina. Every method here reads its ids and
   * permissions from that object.
   */
  public HelperPaginaAula(Pagina pagina){
    super(pagina);
  }

  /**
   * Looks up the current person's participation in the current aula and picks one of three
   * headings. A public course gets the public icon plus a read-only field holding the course's
   * public address. Any other course, or any non-course aula, gets the plain classroom heading.
   * Each branch also writes a tracking line through ImprimirReportes.
   */
  public String getHTMLEncabezadoAula() throws Exception{
    ControlAula controlAula=new ControlAula(persistencia);
    // The result is dereferenced immediately, so the person must be a participant of the aula.
    Participante participante=controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona());
    Aula aula=participante.getAula();
    String html="";
    if (aula instanceof Curso) {
        Curso curso = (Curso)aula;
        // A null access type counts as non-public. The test is an exact string match against
        // TIPO_ACCESO_AULA.PUBLICO.
        if (curso.getTipoAcceso()!=null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
              ImprimirReportes.ImprimirSeguimiento(pagina,"Aula Publica - Inicio: "+curso.getNombre());
		      html+= "<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.HERR_AULAS_PUBLICAS,1,"","Aula Pública","font-size:30px;")+escaparHtml(curso.getNombre())+"</h1>\n";
		      // The inline script selects the whole link text on click so it can be copied. The
		      // element id "enlace" must stay equal to the input name passed to
		      // getHTMLElementoForm below.
		      html+="<script>\n" +    
		              "  function selectEnlace(){\n" +
		              "    document.getElementById(\"enlace\").select();\n"+
		              "  }"+
		              "</script>\n";
		      html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Enlace:","enlace",
		                                         TagsHTML.inputTextEvento("enlace","",                
		                                        		 				Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length()-1)+"/siat2/"+"aula_p.jsp?id="+curso.getId()
		                                                 		                             ,"","","selectEnlace()","","","","",false,"",false,true),false,false,"");
                                                          		                           
		        		      
      }else{ 
    	  // Assigned rather than appended. Nothing was written earlier in this branch.
    	  html="<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula "+aula.getNombre(),"font-size:30px;")+escaparHtml(aula.getNombre())+"</h1>\n";
    	  ImprimirReportes.ImprimirSeguimiento(pagina,"Aula - Inicio: "+curso.getNombre());
      }
    }else {//No es curso
      html="<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula "+aula.getNombre(),"font-size:30px;")+escaparHtml(aula.getNombre())+"</h1>\n";
      ImprimirReportes.ImprimirSeguimiento(pagina,"Aula - Inicio "+aula.getNombre());
    }
    
    return html;
  }

  /**
   * desde chooses the layout. "Logo" yields navigation-bar list items, "Menu" yields dropdown
   * headers, and any other value returns the empty string. The classroom name always comes first.
   * Except on PaginaCarrera, the person's roles in this aula follow.
   */
  public String segundaLineaVistaIdentificacion(String desde) throws Exception{
	    ControlAula controlAula=new ControlAula(persistencia);
	    String html="";
	    // Returns every participation of the person in the aula, one per role, so one person can
	    // show several roles.
	    Vector participantes=controlAula.getParticipantes(pagina.getIdAula(),pagina.getIdPersona());
	    Aula aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
	    if (desde.compareTo("Logo")==0) {
		    html+="             <li class='nav-item active'>\n";
		    html+="               <a class='nav-link' href='#'>"+TagsHTML.icon(ICONO_FA.AULA,1,"","","color:cadetblue")+" "+escaparHtml(aula.getNombre())+"</a>\n"; 
		    html+="             </li>\n";
	    }
	    if (desde.compareTo("Menu")==0) {
	    	html+="              <h6 class='dropdown-header disabled' style='white-space: normal;display: table-caption;' >"+escaparHtml(aula.getNombre())+"</h6>\n";	
	    }
	    
	    // Career pages stop after the name and show no roles.
	    if (pagina instanceof PaginaCarrera) {
	          	return html;
	    }
	    if (desde.compareTo("Logo")==0) {	    
		    html+="             <li class='nav-item'>\n"; 
		    String roles="";
		    Enumeration enumeration=participantes.elements();
		    // Starts with the teacher icon. It switches to the student icon as soon as any
		    // participation is ALUMNO and never switches back.
		    String icono=ICONO_FA.ROL_DOCENTE;
			while (enumeration.hasMoreElements()){
				Participante participante=(Participante)enumeration.nextElement();
		        if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0) {
		        	icono=ICONO_FA.ROL_ALUMNO;
		        	// The timeout is set in seconds. Students get
		        	// obtenerMaxMinutosInactiveInterval minutes and other roles get twice that.
		        	// For example, 30 gives 1800 s versus 3600 s. Each iteration overwrites the
		        	// value, so the last participation in the vector decides the final timeout.
		        	pagina.getSession().setMaxInactiveInterval(60*pagina.obtenerMaxMinutosInactiveInterval());
		        }else {
		        	pagina.getSession().setMaxInactiveInterval(60*(pagina.obtenerMaxMinutosInactiveInterval()*2));
		        }
			    // Each role label goes through the page's nomenclature and the participant's
			    // condition, then gets a trailing '/' as separator.
			    roles+=UtilsObjetosDominio.mostrarTipoUsuarioSegunCondicionesParticipante(pagina.nomenclaturaOTipoUsuario(participante.getTipoUsuario().getNombre(),participante.getTipoUsuario().getNombre(),false,false,null),participante.getCondicion())+"/";
			}
		    html+="               <a class='nav-link disabled' href='#'> "+TagsHTML.icon(icono,1,"","","")+" \n";
		    // Removes the final separator, so "Docente/Alumno/" becomes "Docente/Alumno".
		    html+=	roles.substring(0,roles.length()-1);
		    html+= "  </a>\n";
		    html+="             </li>\n"; 
	     }
	     // The menu variant emits one header per role and leaves the session timeout unchanged.
	     if (desde.compareTo("Menu")==0) {
	    	    Enumeration enumeration=participantes.elements();
	    		while (enumeration.hasMoreElements()){
	    			Participante participante=(Participante)enumeration.nextElement();
	  	    		html+="              <h6 class='dropdown-header disabled text-center' style='white-space: normal;padding: .2rem 0.5rem;' >"+UtilsObjetosDominio.mostrarTipoUsuarioSegunCondicionesParticipante(pagina.nomenclaturaOTipoUsuario(participante.getTipoUsuario().getNombre(),participante.getTipoUsuario().getNombre(),false,false,null),participante.getCondicion())+"</h6>\n";        	
	    		}
	    		return html;
	     }
	    return html;
	  }
  
  /**
   * firstElement throws NoSuchElementException when the aula has no RESPONSABLE participant. With
   * several, it returns whichever one the query lists first.
   */
  public Participante getResponsableDelAula() throws Exception{
    ControlAula controlAula=new ControlAula(persistencia);
    return (Participante)controlAula.getParticipantesAula(pagina.getIdAula(),TIPO_USUARIOS.RESPONSABLE).firstElement();
  }

  
  /**
   * Works out which entity the alerts are computed for. Commission pages use the commission id
   * with type COMISION, career pages use FACULTAD, and campus pages use CAMPUS. Everything else is
   * a course keyed by the aula id. The result is wrapped in a closable alert box, or the method
   * returns "" when there is nothing to show.
   */
  public String getHTMLAlertas() throws Exception{
	// Defaults are the course case. For career and campus pages the id stays the aula id and only
	// the type changes.
	Long idAula=pagina.getIdAula();
	String tipoAula=TIPO_AULAS.CURSO;
	if (pagina instanceof PaginaComision){
		idAula=pagina.getIdComision();
		tipoAula=TIPO_AULAS.COMISION;
	}else {
		if (pagina instanceof PaginaCarrera){
			tipoAula=TIPO_AULAS.FACULTAD;
		}else {
			if (pagina instanceof PaginaCampus){
				tipoAula=TIPO_AULAS.CAMPUS;
			}
		}
	}
	String html="";
	
	String htmlAlertas="";
	
	    boolean mostrarAlertas=true;
		if (mostrarAlertas) {
			HelperAlertas helperAlertas=new HelperAlertas(pagina);
			// HelperAlertas runs in its own transaction. On failure the trace is printed, that
			// transaction is rolled back, and htmlAlertas keeps its empty value, so the panel is
			// simply omitted.
			try {
			// Passes both the aula id and the resolved id, so alerts for a commission still know
			// the course they belong to.
			htmlAlertas=helperAlertas.generarAlertasDelAula(pagina.getIdAula(),idAula,tipoAula);
			helperAlertas.commit();
			}catch(Exception e) {
				e.printStackTrace();
				helperAlertas.rollback();
			}
		}else {
			htmlAlertas="Las alertas están desactivadas temporalmente. Se sugiere recorrer las distintas secciones para ver si hay información nueva. Disculpe las molestias. Área de desarrollo del Entorno Virtual";
		}
	
 	// An empty string means there are no alerts, and the method returns "".
 	if (htmlAlertas.compareTo("")!=0) {
	    ContenidoAlertas contenidoAlerta=new ContenidoAlertas(pagina);
	    // The Info link passes the course id as idAulaSel and the resolved id as idAulaCom to the
	    // alerts content page.
	    String htmlCont="<span style=\"float:right;padding: 2px 10px\"><a href=\""+contenidoAlerta.getPathNombrePagina()+"&"+"idAulaSel"+"="+pagina.getIdAula()+"&"+"idAulaCom"+"="+idAula+"\" title=\"\" >Info</a></span>";
	    if (!mostrarAlertas)
	    	htmlCont="";
	    // The generated alert items are expected to be list items, so they are wrapped in a single
	    // ul.
	    htmlCont+="         <ul>\n";
	    htmlCont+= htmlAlertas;
	    htmlCont+="         </ul>\n";
	    html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeAlerta("Alertas:",htmlCont);
	    
 	}
    return html;
  }

  /**
   * Thin wrapper over ControlAula.getCurso using a fresh ControlAula on the shared persistencia.
   */
  public Curso getCurso(Long idAula) throws Exception{
    ControlAula controlAula=new ControlAula(persistencia);
    return controlAula.getCurso(idAula);
  }

  
  public String getHTMLAlertasTipoAula(){
   String html="";
   if (html.compareTo("")==0)
     return null;
   return html;
  }

  /**
   * Returns "" when the news resource is disabled or not permitted for this aula, and the news
   * block otherwise. It returns null only if the permission check itself throws. A null from
   * getHTMLActualizarUltimaNoticia is passed straight through.
   */
  public String getHTMLUltimaNoticia(){
    String html="";
    try{
     if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.NOTICIAS, RECURSOS.NOTICIAS,pagina.getIdAula()))      
		html=getHTMLActualizarUltimaNoticia();
     return html;
    }catch(Exception ex){
      ex.printStackTrace();
    }
    return null;
  }
  /**
   * Builds the news block inside a div whose id is "Ult_" plus RECURSOS.NOTICIAS. Course and
   * commission pages list several items chosen by recency of access. Other pages show only the
   * newest one under the heading "Última noticia". The HelperComunicacion opened here is committed
   * on success. On any exception it is rolled back and null is returned.
   */
  public String getHTMLActualizarUltimaNoticia(){
    HelperComunicacion helperComunicacion=null;
    String html="";
    try{
       html+="<div id=\"Ult_"+RECURSOS.NOTICIAS+"\">";//TAG actualizarRecurso
       helperComunicacion =new HelperComunicacion(pagina);
       String agregarNoticia="";
       // The Agregar link appears only with ESCRITURA permission on news. It opens the
       // datosComunicacionRapida modal through mostrarModalComunicacionRapida, so both must exist
       // on the host page.
       if (pagina.obtenerPermisoRecurso(RECURSOS.NOTICIAS).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
   		   agregarNoticia=" <a href=\"#\" data-toggle='modal' data-target='#datosComunicacionRapida' style='font-size: 1rem;' onclick=\"mostrarModalComunicacionRapida('"+RECURSOS.NOTICIAS+"');\">Agregar<i class='"+ICONO_FA.ESPACIO+ICONO_FA.AGREGAR+"'></i></a>\n";
       }
       
       ControlComunicacion controlComunicacion= new ControlComunicacion(persistencia);
       
       ContenidoNoticiasArchivo contenidoComunicacionArchivo=new ContenidoNoticiasArchivo(pagina);
       
       if (pagina instanceof PaginaCurso ||
    	   pagina instanceof PaginaComision){
    	   // Loads the aula as a Curso even on commission pages, because the display count lives
    	   // on the course.
    	   Curso curso=(Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso",pagina.getIdAula());
           // At least two items are shown, and the course setting can only raise that. A setting
           // of 0, 1 or 2 gives 2, while 5 gives 5.
           int cantNoticias=2;
           
    	   if (curso.getCantNoticiasMostrar()>2){
    	     cantNoticias=curso.getCantNoticiasMostrar();
    	   }
    	   Vector ultimosTextos=new Vector();   	   
		   ControlActualizaciones controlActualizaciones=new ControlActualizaciones(persistencia);
		   // The last access is looked up by person only. The texts fetched are those of this aula
		   // dated from that access's entry time.
		   AccesoPagina ultAccesoPagina=controlActualizaciones.getUltimoAcceso(pagina.getIdPersona());
		   if (ultAccesoPagina!=null)	    			    	    	
		     ultimosTextos=controlComunicacion.getTextosEntreFechas(
		    		 pagina.getIdAula(), pagina.getIdPersona(), RECURSOS.NOTICIAS, ultAccesoPagina.getFechaHoraEntrada());
    	   
		   // Triggers when there was no previous access or when there are fewer new texts than the
		   // minimum. In that case the list is replaced by the newest cantNoticias public texts.
		   // For example, with cantNoticias 3 and one new text, the three most recent are shown.
		   // With five new texts, all five are kept, which is more than the cap.
		   if (ultimosTextos.size()<cantNoticias){
	    	    	    	  
		    	    ultimosTextos=helperComunicacion.getTextosPublicosPorCantidad(pagina.getIdAula(),RECURSOS.NOTICIAS, 0, cantNoticias);
		   }
	       
	 	   html += "         <h4 class='celeste' >"+"Noticias"+" "+agregarNoticia+"</h4>\n";
	 	  
		   ContenidoNoticiasEditar contenidoComunicacionEditar=new ContenidoNoticiasEditar(pagina);
	 	   // Each text gets an edit link for writers and a comments button with the comment count.
	 	   // The button links to the archive page anchored at the text id. Each text is wrapped in
	 	   // a horizontally scrolling div.
	 	   for (int j=0; j<ultimosTextos.size(); j++){
	 	   		Texto texto=(Texto)ultimosTextos.elementAt(j);
	 	   		String htmlEditar="";
	 	   		if (pagina.obtenerPermisoRecurso(RECURSOS.NOTICIAS).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
	             	htmlEditar+=" &#8226; "+UtilsGetHtmlResponsivo.getRefEditar(contenidoComunicacionEditar.getPathNombrePagina()+
					       	  "&"+"idTexto"+"="+texto.getId()+
					       	  "&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR,"")+"\n";	 	   		
	 	   		}	 	   
	            if (texto.isConComentarios()){
	              htmlEditar+=" &#8226; "+
	     	 	   UtilsGetHtmlResponsivo.getRefTextoBoton("Comentarios ("+texto.getComentarios().size()+")", 
	     	 			   													ICONO_FA.VER_RESPUESTAS, contenidoComunicacionArchivo.getPathNombrePagina()+"#"+texto.getId(), "", false);
	      
	            } 	 	   
	            html += "<div style=\"overflow-x:scroll;\">";
	            html += helperComunicacion.getHtmlTextoComunicacionFueraPaginaComunicacion(texto,htmlEditar,true,140,RECURSOS.NOTICIAS);
	            html += "</div>";
	 	   }
	 	   
	 	   // "Más noticias" appears whenever the aula's total of public news exceeds the cap, even
	 	   // if more than the cap was already shown.
	 	   if (helperComunicacion.getCantidadTextosPublicos(pagina.getIdAula(),RECURSOS.NOTICIAS)>cantNoticias){
	 	   		  html +="         <p>"+pagina.getContenidoNoticias().getLink("Más noticias")+" </p> \n";
	 	   }
       }
	   else{
    	   // On other page types only one public news item is fetched, starting at offset 0. When
    	   // none exists, the block holds only the wrapper div.
    	   Vector textos=helperComunicacion.getTextosPublicosPorCantidad(pagina.getIdAula(),RECURSOS.NOTICIAS,0,1);
    	   if (textos!=null && textos.size()>0){
	 	   	  Texto texto=(Texto)textos.elementAt(0);
	 	   	  String htmlEditar="";
	 	   	  if (pagina.obtenerPermisoRecurso(RECURSOS.NOTICIAS).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
               ContenidoNoticiasEditar contenidoComunicacionEditar=new ContenidoNoticiasEditar(pagina);
               htmlEditar+=" &#8226; "+UtilsGetHtmlResponsivo.getRefEditar(contenidoComunicacionEditar.getPathNombrePagina()+
						"&"+"idTexto"+"="+texto.getId()+
						"&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR,"")+"\n";	 	   		
	 	   	  }	 	   
	 	   	  if (texto.isConComentarios()){
              	 htmlEditar+=" &#8226; "+
	     	 	 UtilsGetHtmlResponsivo.getRefTextoBoton("Comentarios ("+texto.getComentarios().size()+")", 
	     	 			   													ICONO_FA.VER_RESPUESTAS, contenidoComunicacionArchivo.getPathNombrePagina()+"#"+texto.getId(), "", false);
	          }
	 	   	  
	 	   	  // Unlike the course branch, the heading and Agregar link are written only when a
	 	   	  // news item exists.
	 	   	  html += "         <h4 class='celeste' >"+"&Uacute;ltima noticia "+agregarNoticia+"</h4>\n";
	 	   	  html += "<div style=\"overflow-x:scroll;\">";	 	   	  
	 	   	  html += helperComunicacion.getHtmlTextoComunicacionFueraPaginaComunicacion(texto,htmlEditar,true,140,RECURSOS.NOTICIAS);
	 	   	  html += "</div>";
	 	   	  
	 	   	  // With more than one public news item, a link to the full news page is added.
	 	   	  if (helperComunicacion.getCantidadTextosPublicos(pagina.getIdAula(),RECURSOS.NOTICIAS)>1){
		 	   		  html +="         <p>"+pagina.getContenidoNoticias().getLink("Más noticias")+" </p> \n";
		 	   }
         }
     }
     
     // Closes the wrapper div. The commit that follows runs only when building finished without an
     // exception.
     html+="</div>";//TAG actualizarRecurso
     helperComunicacion.commit();
     return html;
    }catch(Exception ex){
      ex.printStackTrace();
      if (helperComunicacion!=null)
       helperComunicacion.rollback();
    }
    return null;
  }

  /**
   * Returns text only for courses with public access, and "" for any other course. Visitors
   * (USUARIO_PUBLICO) see obligations as users of the material. Everyone else sees the
   * declarations that apply when uploading. Both versions embed the course's licence description.
   */
  public String getHTMLComunicadoLicencia() throws Exception{
	    ControlAula controlAula=new ControlAula(persistencia);
	    // Dereferenced directly, so the person must participate in the aula. The lookup also runs
	    // for non-public courses.
	    String tipoUsuarioLogueado=controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona()).getTipoUsuario().getNombre();
	    String html="";
	    Curso curso=getCurso(pagina.getIdAula());
	    if (curso.getTipoAcceso()!=null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
	    if (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.USUARIO_PUBLICO)==0){
	    	html+="<h4 align=\"justify\">Licencias y Derechos de Autor en el Aula P&uacute;blica</h4>";
	    	html+="<p><strong>Licencia del aula p&uacute;blica.</strong> Esta aula se encuentra bajo licencia "+curso.getTipoLicenciaMaterial().getDescripcion()+". Esto no impide que algunos materiales o recursos puedan tener licencias espec&iacute;ficas. Ante cualquier duda, por favor consulte con el profesor responsable del aula.</p>";
	    	html+="<p><strong>Materiales y Derechos de autor.</strong> Los profesores a cargo de esta aula p&uacute;blica declaran que poseen las licencias necesarias para el uso y explotaci&oacute;n de los materiales publicados. Recuerde que algunos materiales pueden tener licencias espec&iacute;ficas adicionales.</p>";
	    	html+="<p><strong>Compromiso de los usuarios.</strong> Como usuario del aula p&uacute;blica usted se compromete como m&iacute;nimo a reconocer al autor y la instituci&oacute;n como creadores de la obra. Consulte el enlace de pie de p&aacute;gina para conocer si existen restricciones adicionales.</p>";
	    }else {
	    	html+="<h4 align=\"justify\">Licencias y Derechos de Autor en el Aula P&uacute;blica</h4>";
	        html+="<p align=\"justify\"><strong>Licencia del aula p&uacute;blica.</strong> Esta aula se encuentra bajo licencia "+curso.getTipoLicenciaMaterial().getDescripcion()+". Esto no impide que algunos materiales o recursos puedan tener licencias espec&iacute;ficas. Si ofrece una obra de su autor&iacute;a se recomienda que indique claramente qu&eacute; tipo de licencia posee.</p>";
	        html+="<p align=\"justify\"><strong>Materiales y Derechos de autor.</strong>  Al subir un archivo al Campus Virtual SIAT usted declara expresamente que los mismos son de su propiedad o posee las licencias respectivas para su uso y explotaci&oacute;n. En ning&uacute;n caso la UNRC asume la responsabilidad por el contenido publicado.</p>";
	        html+="<p align=\"justify\"><strong>Compromiso de los usuarios.</strong> De acuerdo con el tipo de licencia que haya escogido se aplican algunas restricciones a los usuarios. En todos los casos se garantiza que c&oacute;mo m&iacute;nimo se deba reconocer al autor y a la instituci&oacute;n. Para obtener m&aacute;s informaci&oacute;n sobre lo que pueden hacer los usuarios con el aula p&uacute;blica visite el enlace del pie de p&aacute;gina.</p>";      	
	    }
    }
    return html;
  }

  public Long getIdComision(){
     return null;
  }
  
  /**
   * Uses the page's organization id when present and falls back to the aula id, then asks
   * ControlAula for that entity's name as seen by the person.
   */
  public String getNombreOrganizacion(){
	    ControlAula controlAula=new ControlAula(persistencia);
	    Long idAula=pagina.getIdOrganizacion();
	    idAula=(idAula==null)?pagina.getIdAula():idAula;
	    return controlAula.getNombreAula(idAula,pagina.getIdPersona());
  }
  
  /**
   * Same lookup as getNombreOrganizacion but always keyed on the aula id.
   */
  public String getNombreAula(){
	    ControlAula controlAula=new ControlAula(persistencia);
	    return controlAula.getNombreAula(pagina.getIdAula(),pagina.getIdPersona());
  }
  
  //-----------------------------------ÚLTIMO MENSAJE DE PIZARRÓN
  public String getHTMLUltimoMensajePizarron(){
	    // The blackboard permission is checked against the commission id, not the aula id. The
	    // result is "" when it is not allowed, and null when the check throws.
	    String html="";
	    try{
	     if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.PIZARRON,RECURSOS.PIZARRON,pagina.getIdComision()))	     
			html+=getHTMLActualizarUltimoMensajePizarron();
	     return html;
	    }catch(Exception ex){
	      ex.printStackTrace();
	    }
	    return null;
	  }
  
  /**
   * Same scheme as the news block, but keyed on the commission. It takes the commission's messages
   * dated from the person's last access. If there are fewer than the minimum, it falls back to the
   * newest cantMsj public messages of the commission. The minimum count comes from the course
   * loaded by aula id. The helper is committed on success, and rolled back with null returned on
   * failure.
   */
  public String getHTMLActualizarUltimoMensajePizarron(){
	    HelperComunicacion helperComunicacion=null; 
	    String html="";
	    try{	    					
	      helperComunicacion =new HelperComunicacion(pagina);
	      // The wrapper id is "Ult_" plus RECURSOS.PIZARRON, mirroring the news block's id scheme.
	      html+="<div id=\"Ult_"+RECURSOS.PIZARRON+"\">";//TAG actualizarRecurso

	      String agregarPizarron="";
	      if (pagina.obtenerPermisoRecurso(RECURSOS.PIZARRON).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
	    	 agregarPizarron=" <a href=\"#\" data-toggle='modal' data-target='#datosComunicacionRapida' style='font-size: 1rem;' onclick=\"mostrarModalComunicacionRapida('"+RECURSOS.PIZARRON+"');\">Agregar<i class='"+ICONO_FA.ESPACIO+ICONO_FA.AGREGAR+"'></i></a>\n";
	      }

	      ControlComunicacion controlComunicacion= new ControlComunicacion(persistencia);
	      
	      // At least two messages. A course setting above two raises the count, for example 4
	      // gives 4.
	      int cantMsj=2;
    	  // The cast requires the page's aula id to identify a Curso.
    	  Curso curso=(Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso",pagina.getIdAula());

    	  if (curso.getCantMensajesMostrar()>2){
 	        cantMsj=curso.getCantMensajesMostrar();
 	      }
 	      Vector ultimosMsj=new Vector();
 	    			   
 		  ControlActualizaciones controlActualizaciones=new ControlActualizaciones(persistencia);
 	      AccesoPagina ultAccesoPagina=controlActualizaciones.getUltimoAcceso(pagina.getIdPersona());
		  if (ultAccesoPagina!=null)	    			    	    	
		    ultimosMsj=controlComunicacion.getTextosEntreFechasComision(pagina.getIdComision(), RECURSOS.PIZARRON, ultAccesoPagina.getFechaHoraEntrada());
		  
		  if (ultimosMsj.size()<cantMsj){
		    	    
		    // The fallback replaces the partial list entirely rather than adding to it.
		    ultimosMsj=helperComunicacion.getTextosPublicosPorCantidad(pagina.getIdComision(),RECURSOS.PIZARRON, 0, cantMsj);
		  }
	      
		  
		  // The heading and Agregar link are written only when there is at least one message.
		  if (ultimosMsj!=null && !ultimosMsj.isEmpty()){
		 	  html += "         <h4 class='celeste' >"+"Mensaje del Pizarrón "+agregarPizarron+"</h4>\n";
			  ContenidoPizarronArchivo contenidoComunicacionArchivo=new ContenidoPizarronArchivo(pagina);
			  ContenidoPizarronEditar contenidoComunicacionEditar=new ContenidoPizarronEditar(pagina);
		 	  // Each message gets writer-only edit links and a comments button pointing into the
		 	  // blackboard archive page at the message's anchor.
		 	  for (int j=0; j<ultimosMsj.size(); j++){
		 	   		Texto texto=(Texto)ultimosMsj.elementAt(j);	    		 	       
			 		   	  String htmlEditar="";
			 		   	  if (pagina.obtenerPermisoRecurso(RECURSOS.PIZARRON).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
		                     htmlEditar+=" &#8226; "+UtilsGetHtmlResponsivo.getRefEditar(contenidoComunicacionEditar.getPathNombrePagina()+
							       	  "&"+"idTexto"+"="+texto.getId()+
							       	  "&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR,"")+"\n";	 	   		
			 		   	  }	 	   
			 		   	  if (texto.isConComentarios()){
		                   htmlEditar+=" &#8226; "+
		 	                  UtilsGetHtmlResponsivo.getRefTextoBoton("Comentarios ("+texto.getComentarios().size()+")", 
		 		   			   							      ICONO_FA.VER_RESPUESTAS, contenidoComunicacionArchivo.getPathNombrePagina()+"#"+texto.getId(), "", false);
		                  
			 		   	  }
	
			 		   	  html += "<div style=\"overflow-x:scroll;\">";
			              html += helperComunicacion.getHtmlTextoComunicacionFueraPaginaComunicacion(texto,htmlEditar,true,140,RECURSOS.PIZARRON);
			 		   	  html += "</div>";                      
		 	   }
		  }
		  
		  // The "Más mensajes" link compares the commission's public message total with the cap,
		  // independently of how many were displayed.
		  if (helperComunicacion.getCantidadTextosPublicos(pagina.getIdComision(),RECURSOS.PIZARRON)>cantMsj){
	 	   		  html +="         <p>"+pagina.getContenidoPizarron().getLink("Más mensajes")+" </p> \n";
	 	   }
	
	      html+="</div>";//TAG actualizarRecurso
	      helperComunicacion.commit();
	      return html;
	    }catch(Exception ex){
	      ex.printStackTrace();
	      if (helperComunicacion!=null)
	        helperComunicacion.rollback();
	        return null;
	    }

	  }

  /**
   * The home views of a group or commission map to "index.jsp", so switching commission from there
   * lands on its start page. Any other view keeps its own path, so the user stays on the same
   * section in the new commission.
   */
  protected String getPathPaginaComision(){
    if(pagina.getVistaContenido() instanceof ContenidoInicioGrupo ||
       pagina.getVistaContenido() instanceof ContenidoInicioComision 
      ){
    	return "index.jsp";
    }
    return pagina.getVistaContenido().getPathNombrePagina();
  }
  
  /**
   * Returns "" when the person belongs to exactly one commission. Otherwise it renders a "Cambiar
   * de Comisión" button and a dropdown with one item per commission, marking the current one
   * active. The cast requires pagina to be a PaginaCurso, or a ClassCastException is thrown.
   */
  public String getHTMLFormComisionesAula() throws Exception{
	    
	    ControlAula controlAula=new ControlAula(persistencia);
	    Vector comisiones=controlAula.getComisionesPersona(pagina.getIdAula(),pagina.getIdPersona());
	    String html="";
	    
	    if (comisiones.size()==1) return "";
	    
	    // The URL ends with the commission parameter name and '=', so each item only appends its
	    // own commission id.
	    String paginaForward=getPathPaginaComision()+"?"+"idAula"+"="+pagina.getIdAula()+
        "&"+"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+
	    "&"+"registrarAcceso"+"="+RECURSOS.INICIO+
	    "&"+PARAMETROS_PAGINAS.ID_COMISION+"=";
	    
	    
	      
	      html+=" <button name=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" type='button' class='btn btn-info dropdown-toggle' style=\"float:right\" data-toggle='dropdown' aria-haspopup='true' aria-expanded='false' > Cambiar de Comisión </button>";
	      html+=" <div style='clear:both'></div>";
	  	  Enumeration enumeration=comisiones.elements();
	     
	      int index=0;
	      String nombreComision="";
	      
	      html+="<div class='dropdown-menu' x-placement='bottom-start' style='position: absolute; transform: translate3d(0px, 38px, 0px); top: 0px; left: 0px; will-change: transform;'>";
	      
	      while (enumeration.hasMoreElements()){
	    	  Comision comision=(Comision)enumeration.nextElement();
	    	  // Si el nombre tiene un paréntesis, se quita desde el último en adelante
	    	  index=comision.getNombre().lastIndexOf("(");
	    	  // Cuts from the last '(' onward. "Grupo A (tarde)" becomes "Grupo A " with its
	    	  // trailing space, and "A (x) (y)" becomes "A (x) ". A name without '(' is used
	    	  // whole.
	    	  if(index != -1)
	    		  nombreComision =  comision.getNombre().substring(0,index);
	  	      else
	  	    	  nombreComision = comision.getNombre();
	    	  
	    	  // A null commission id on the page leaves every item inactive.
	    	  if (pagina.getIdComision()!=null && pagina.getIdComision().compareTo(comision.getId())==0){
	    		  html+="<a class='dropdown-item active' href='"+paginaForward+comision.getId()+"' >"+escaparHtml(nombreComision)+"</a>";  
	    	  }
	    	  else
	    		  html+="<a class='dropdown-item' href='"+paginaForward+comision.getId()+"' >"+escaparHtml(nombreComision)+"</a>";
	      }
	      html+="        </div>\n";
	      
      return html;
  }
  
/**
 * Lists every commission of the person as a bold link into comision/index.jsp with the course,
 * organization and commission ids. The "Comisiones" heading is written even when the list is
 * empty. Names are trimmed at the last '(' as in the selector, and the same PaginaCurso cast
 * applies.
 */
public String getHTMLComisionesAula() throws Exception{
	    
	    ControlAula controlAula=new ControlAula(persistencia);
	    Vector comisiones=controlAula.getComisionesPersona(pagina.getIdAula(),pagina.getIdPersona());
	    String html="";
	    
	    html+="      <h4 class='celeste' >Comisiones</h4>\n";
	     
	  	  Enumeration enumeration=comisiones.elements();
	     
	      int index=0;
	      String nombreComision="";
	      
	      while (enumeration.hasMoreElements()){
	    	  Comision comision=(Comision)enumeration.nextElement();
	    	  // Si el nombre tiene un paréntesis, se quita desde el último en adelante
	    	  index=comision.getNombre().lastIndexOf("(");
	    	  if(index != -1)
	    		  nombreComision =  comision.getNombre().substring(0,index);
	  	      else
	  	    	  nombreComision = comision.getNombre();
	    	  
	    	  // Appends the current epoch milliseconds as REFRESH, so the link URL differs on
	    	  // every render.
	    	  html+="           <b><a href=\""+"comision/index.jsp?"+"idAula"+"="+pagina.getIdAula()+
	          "&"+"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+
	   	      "&"+PARAMETROS_PAGINAS.ID_COMISION+"="+comision.getId()+"&"+"registrarAcceso"+"="+RECURSOS.INICIO+
	    	  "&REFRESH="+new Long(new Date().getTime())+"\">"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","","color:blue")+escaparHtml(nombreComision)+"</a> </b><br/>\n";
	      }
	      
      return html;
  }

/**
 * Stores today's SQL date as the participant's last access in this aula through ControlAula.
 */
public void actualizaUltimoAcceso() throws Exception{
    ControlAula controlAula=new ControlAula(persistencia);
    controlAula.actualizarUltimoAccesoParticipante(pagina.getIdAula(),pagina.getIdPersona(), Utils.hoySqlDate());
}

/**
 * Escapes the five HTML-significant characters so names can be placed in element content and in
 * quoted attributes. For example, O'Brien & <Co> becomes O&#39;Brien &amp; &lt;Co&gt;. Null is
 * returned unchanged.
 */
private static String escaparHtml(String texto) {
	if (texto==null)
		return null;
	StringBuilder sb=new StringBuilder(texto.length());
	for (int i=0;i<texto.length();i++) {
		char c=texto.charAt(i);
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

public static void main(String args[]) {

}

/**
 * Builds a legend table that describes, for each resource the person can reach, which alert
 * messages it can produce, with sample wording. idAula is used for the calendar check and the
 * course lookup. idAulaCom is used for every other permission check. The table ends with a Cerrar
 * button leading back to the home content.
 */
public String getHTMLNotificacionesDelAula(Long idAula, Long idAulaCom) throws Exception{
	String html="";
	
	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Alertas:", 
			  "Para cada recurso habilitado se muestra ante que situación se genera un mensaje de alerta.");
	
    // The table id passed to the script must equal the id of the table element written next.
    html+= jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaAlertas",true,0,false, pagina.getPathRaiz());
    html+="\t   <table id=\"tablaAlertas\" class=\""+ESTILOS_CSS.TABLAS+"\" width=\"100%\">\n";
    html+="\t   <thead><tr><th width=\"30%\">Recurso</th><th >Descripci&oacute;n</th></tr></thead>\n";
    html+="\t   <tbody>\n";       
	// The General row appears only on course and commission pages. On a commission page its
	// wording depends on whether the course has more than one commission.
	if (pagina instanceof PaginaCurso ||
	  	pagina instanceof PaginaComision){
	      html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>General</strong></td>\n";
	        
	      if (pagina instanceof PaginaComision){
	    	ControlAula controlAula=new ControlAula(persistencia);
	    	if (controlAula.getComisionesDelAula(pagina.getIdAula()).size()>1)
	    		html+="\t       <td>Si es la primera vez que accede: <i>Primer acceso a la comision, navegue por la misma para visualizar las novedades.</i><br/>";
	    	else
	    		html+="\t       <td>Si es la primera vez que accede: <i>Primer acceso al aula, navegue por la misma para visualizar las novedades.</i><br/>";
	      }
	      else{
	        if (pagina instanceof PaginaCurso){
	          html+="\t       <td>Si es la primera vez que accede: <i>Primer acceso al aula, navegue por la misma para visualizar las novedades.</i><br/>";
	          // Course pages add the message shown while the person is not yet assigned to any
	          // commission.
	          html+="\t       \t\t\t\t\t\t  Si no hubiera sido asignado a una comision: <i>El proceso de inscripci&oacute;n al aula no ha terminado, resta que el docente lo asigne a alguna de las comisiones del aula que usted se ha inscripto.</i><br/>";
	        }

	      }
	      html+="</td></tr>\n";
	}
	
	//------------------CALENDARIO
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.CALENDARIO,RECURSOS.CALENDARIO,idAula)){   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.CALENDARIO+"</strong></td>\n";
	    html+="\t       <td >Dias que faltan para el proximo evento: <i>Faltan 2 días para el próximo evento: \"nombreEvento\".</i><br/>";
	    html+="\t        \t\t\t\t\t  Si hay nuevos eventos desde la ultima vez que ingreso a esta sección: <i>Hay eventos nuevos en el calendario.</i><br/>";
	    html+="</td></tr>\n";
	}
	//------------------NOTICIAS
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.NOTICIAS,RECURSOS.NOTICIAS,idAulaCom)){   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.NOTICIAS+"</strong></td>\n";
	    html+="\t       <td >Si hay nuevas noticias desde la ultima vez que ingreso a esta sección: <i>Hay noticias nuevas.</i>";
	    html+="</td></tr>\n";
	}	
	//------------------PREGUNTAS FRECUENTES
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FAQ,RECURSOS.FAQ,idAulaCom)){   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.FAQ+"</strong></td>\n";
	    html+="\t       <td >Si hay nuevas preguntas frecuentes desde la ultima vez que ingreso a esta sección: <i>Hay FAQ nuevas.</i>";
	    html+="</td></tr>\n";
	}
	//------------------PIZARRON
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.PIZARRON,RECURSOS.PIZARRON,idAulaCom)){   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.PIZARRON+"</strong></td>\n";
	    html+="\t       <td >Si hay nuevos mensajes de pizarrón desde la ultima vez que ingreso a esta sección: <i>Tiene mensajes nuevos en el pizarrón.</i>";
	    html+="</td></tr>\n";
	}
	//------------------FORO
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FORO,RECURSOS.FORO_OPINION,idAulaCom)){   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.FORO+"</strong></td>\n";
	    html+="\t       <td >Los días que faltan para el inicio de un foro: <i>Faltan 4 días para el inicio del foro: \"nombreForo\".</i><br/>";
	    html+="\t       \t\t\t\t\t\t  Los días que faltan para el cierre de un foro: <i>Faltan 2 días para el cierre del foro: \"nombreForo\".</i><br/>";
	    html+="\t       \t\t\t\t\t\t  Si hay nuevas opiniones desde la ultima vez que ingreso a un foro: <i>Hay 3 nuevas opiniones en el foro nombreForo.</i><br/>";
	    html+="\t        \t\t\t\t\t  Si hay nuevas respuestas a opiniones desde la ultima vez que ingreso a un foro: <i>Hay 2 nuevas respuestas a opiniones que has realizado en el foro nombreForo.</i><br/>";
	    html+="\t        \t\t\t\t\t  Si hay nuevas comentarios por el moderador a tus opiniones desde la ultima vez que ingreso a un foro: <i>Hay 2 nuevos comentarios a tus opiniones en el foro nombreForo.</i><br/>";
	    html+="</td></tr>\n";
	}
	//------------------ACTIVIDADES
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.ACTIVIDADES,RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idAulaCom)) {   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.ACTIVIDADES+"</strong></td>\n";
	    html+="\t       <td >Los días que faltan para el inicio de la próxima actividad: <i>Faltan 4 días para la próxima actividad: \"nombreActividad\".</i><br/>";
	    html+="\t       \t\t\t\t\t\t  Si hay actividades sin efectuar: <i>Tiene 2 trabajos sin entregar.</i><br/>";
	    html+="\t       \t\t\t\t\t\t  Si tiene trabajos prorrogados o para rehacer: <i>Tiene 3 trabajos prorrogados.</i><br/>";
	    html+="</td></tr>\n";
	}
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.ACTIVIDADES,RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, idAulaCom)) {   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.ACTIVIDADES+"</strong></td>\n";
	    html+="\t       <td >La cantidad de actividades entregadas desde la ultima vez que ingreso a esta sección: <i>Tiene 3 trabajos entregados en actividades</i><br/>";
	    html+="</td></tr>\n";

	}
	//------------------CALIFICACIONES
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.CALIFICACIONES,RECURSOS.CALIFICACIONES_VISTA_ALUMNO, idAulaCom)) {   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.CALIFICACIONES+"</strong></td>\n";
	    html+="\t       <td >La cantidad de notas cargadas desde la ultima vez que ingreso a esta sección: <i>Tiene 2 nuevas notas cargadas en sus calificaciones del aula.</i><br/>";
	    html+="\t       \t\t\t\t\t\t  La cantidad de devoluciones cargadas desde la ultima vez que ingreso a esta sección: <i>Tiene 3 nuevas devoluciones en sus calificaciones del aula.</i><br/>";
	    html+="</td></tr>\n";
	}
	//------------------MATERIALES
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.MATERIALES,RECURSOS.MATERIALES, idAulaCom)) {   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.MATERIALES+"</strong></td>\n";
	    html+="\t       <td >La cantidad de materiales cargados desde la ultima vez que ingreso a esta sección: <i>Hay 4 nuevos materiales subidos al aula: (y enlace  a cada archivo).</i><br/>";
	    html+="</td></tr>\n";
	}
	//------------------INFORMACION
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.INFORMACION,RECURSOS.INFORMACION, idAulaCom)) {   
	    html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.INFORMACION+"</strong></td>\n";
	    html+="\t       <td >Si se modificó la información del aula desde la ultima vez que ingreso a esta sección: <i>La información del aula ha sido modificada.</i><br/>";
	    html+="</td></tr>\n";
	}
	//------------------EVALUACIONES
	if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.EVALUACIONES,RECURSOS.EVALUACIONES, idAulaCom)) {
		boolean permDoc=false;
		boolean permAlum=false;
   	   String permisoGE=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN, idAulaCom);
	   String permisoGA=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN, idAulaCom);
	   String permisoGC=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO, idAulaCom);
	   if (permisoGE!=null && (permisoGE.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
		   permDoc=true;
	   if (permisoGA!=null && (permisoGA.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
		   permDoc=true;
	   if (permisoGC!=null && (permisoGC.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
		   permDoc=true;							   
	   if (!permDoc) {//No es docente
		   String permisoAlumnoEx=pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN, idAulaCom);
		   String permisoAlumnoAutoex=pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_AUTOEXAMEN, idAulaCom);
		   String permisoAlumnoCuest=pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO, idAulaCom);
		   if (permisoAlumnoEx!=null && (permisoAlumnoEx.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
			   permAlum=true;
		   if (permisoAlumnoAutoex!=null && (permisoAlumnoAutoex.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
			   permAlum=true;
		   if (permisoAlumnoCuest!=null && (permisoAlumnoCuest.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
			   permAlum=true;
		   if (permAlum) { 
			   html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.EVALUACIONES+"</strong></td>\n";
			   html+="\t       <td >Si hubiera algún tipo de evaluación por realizar: <i>Tiene ex&aacute;menes, autoex&aacute;menes y cuestionarios pendientes.</i><br/>";
			   html+="\t                              Los días que faltan para el inicio de un examen programado: <i>Faltan 2 días para el próximo Examen: \"nombreExamen\".</i><br/>";
			   html+="\t                              Los días que faltan para el inicio de un autoexamen programado: <i>Faltan 3 días para el próximo Autoexamen: \"nombreAutoexamen\".</i><br/>";
			   html+="\t                              Los días que faltan para el inicio de un cuestionario programado: <i>Faltan 2 días para el próximo Cuestionario: \"nombreCuestionario\".</i><br/>";
			   html+="\t                              Si hay exámenes corregidos desde la ultima vez que ingreso a esta sección: <i>Tiene exámenes corregidos.</i><br/>";
			   html+="</td></tr>\n";
		   }  
		}else { //Es docente
		   html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.EVALUACIONES+"</strong></td>\n";
		   html+="\t       <td >Si hubiera algún tipo de evaluación realizada desde la ultima vez que ingreso a esta sección: <i>Hay ex&aacute;menes, autoex&aacute;menes y cuestionarios realizados.</i><br/>";
		   // Read without idAulaCom, so it uses the page's own context. The result is compared
		   // directly, which requires a non-null permission.
		   String permisoCorr=pagina.obtenerPermisoRecurso(RECURSOS.CORRECCION_EXAMEN);
		   if (permisoCorr.compareTo(TIPO_PERMISOS.ESCRITURA)==0)
			    html+="\t                              Si hay exámenes pendientes de corrección: <i>Hay ex&aacute;menes para corregir.</i><br/>";
		   html+="</td></tr>\n";
		}
   	}
	
    // The administration rows are limited to course and commission pages. The row for assigning
    // teaching-team members is further limited to course pages.
    if (pagina instanceof PaginaCurso ||
    	pagina instanceof PaginaComision){	//Recursos de la Secretaría
      if (pagina instanceof PaginaCurso){
          
      	  if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE, idAulaCom)) {
    	      html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.SECRETARIA+"</strong></td>\n";
    	      html+="\t       <td >Si hubiera comisiones sin usuarios a cargo: <i>Tiene comisiones en su aula que no poseen usuarios responsables o docentes asignados.</i><br/>";
    	      html+="</td></tr>\n";
      	  }
      }  
      if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,RECURSOS.ADMINISTRACION, idAulaCom)) { 
	      html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.SECRETARIA+"</strong></td>\n";
	      html+="\t       <td >Si hubiera nuevos usuarios asignados al equipo docente desde la ultima vez que se accedió: <i>Hay nuevos usuarios agregados al equipo docente.</i><br/>";
	      html+="</td></tr>\n";
      } 
      ControlAula controlAula=new ControlAula(persistencia);
      Curso curso=null;
      // The course is loaded by idAula. The rows inside appear only when the course has an online
      // inscription whose state is ACTIVA.
      curso=controlAula.getCurso(idAula);
      
      if (curso.getInscripcionOnline()!=null &&  			  
      		curso.getInscripcionOnline().getEstado().compareTo(ESTADO_INSCRIPCION_ONLINE.ACTIVA)==0) {//activa
    	  // The contacts row needs write permission, not just access.
    	  if (pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.CONTACTOS,RECURSOS.CONTACTOS, idAulaCom)) { 
    	      html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.SECRETARIA+"</strong></td>\n";
    	      html+="\t       <td >Si hubiera nuevos alumnos asignados al aula desde la ultima vez que se accedió: <i>Hay 3 alumnos en el aula.</i><br/>";
    	      html+="</td></tr>\n";
    	  }
    	  if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,RECURSOS.CONFIGURACION_AULA, idAulaCom)) {  
	    	  html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.SECRETARIA+"</strong></td>\n";
	    	  html+="\t       <td >Si la inscripción online esta activa informa que está por caducar: <i>El per&iacute;odo de Inscripci&oacute;n on line est&aacute; por caducar.</i><br/>";
	    	  html+="</td></tr>\n";
      	  }
    	  if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,RECURSOS.ASIGNAR_ALUMNOS_COMISIONES, idAulaCom)) {  
	    	  html+="\t   <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td ><strong>"+TIPO_RECURSO.SECRETARIA+"</strong></td>\n";
	    	  html+="\t       <td >Si hubiera nuevos alumnos asignados al aula, pero sin vincular a alguna comisión: <i>Hay 2 alumnos sin asignar a alguna comisi&oacute;n del aula.</i><br/>";
	    	  html+="</td></tr>\n";
    	  }
      }
    }
    html+="\t   </tbody> </table>";  
    
    // getContenidoInicio picks the home content that fits this page. Its path is what the Cerrar
    // button opens through MM_goToURL, which must be available in the page.
    ContenidoInicio volver= new ContenidoInicio(pagina);
    volver=volver.getContenidoInicio(pagina);
    String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
    html+="\t   <br/><br/><center><input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Cerrar\" onclick=\""+clickVolver+"\"></center>\n";
    
	return html;
}

/**
 * Only the exact strings "Chico", "Mediano" and "Grande" produce an image. Any other size returns
 * "".
 */
public String obtenerFotoPerfil(String tamanio) throws Exception{
    ControlDatosPersonales controlDatosPersonales=new ControlDatosPersonales(persistencia);
    Persona persona=controlDatosPersonales.getPersona(pagina.getIdPersona());
    
    String html="";
    if (tamanio.compareTo("Chico")==0)
    	html=UtilsGetHtmlResponsivo.getImagenUsuarioChica(persona.getPathFoto(), persona.getNombreYApellido());
    if (tamanio.compareTo("Mediano")==0)
    	html=UtilsGetHtmlResponsivo.getImagenUsuarioMediana(persona.getPathFoto(), persona.getNombreYApellido());
    if (tamanio.compareTo("Grande")==0)
    	html=UtilsGetHtmlResponsivo.getImagenUsuarioGrande(persona.getPathFoto(), persona.getNombreYApellido());
    return html;
}

/**
 * Queries the aula's RESPONSABLE participants ordered by surname. For each one it renders a card
 * with photo, name, mail icon and a formatted last-access time. The cards go into a collapsible
 * "Administradores" panel, written only when at least one card exists.
 */
public String getHTMLPerfilesEquipoDocenteAula() throws Exception{
	
    String html="";
    String htmlInterno="";
    ControlGeneral controlGeneral=new ControlGeneral(persistencia, getConexionSQL());
    
    // The filter is built by concatenation. The aula id is a Long, so it is inserted as a bare
    // number.
    String filtroAdm="tipoUsuario.nombre==\""+TIPO_USUARIOS.RESPONSABLE+"\" && aula.id=="+pagina.getIdAula();
    
    Vector administradores=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","persona.apellido",filtroAdm);
    
    
    if (administradores.size()>0){
    	for (int i=0;i<administradores.size();i++) {	
    		Participante part=(Participante)administradores.elementAt(i);
    		Persona pers=part.getPersona();
	    
		    // The last access is read from the organization-level record through ControlGeneral,
		    // which is why ControlGeneral needs the SQL connection.
		    Timestamp ultimoAccesoTimeStamp=controlGeneral.ultimoAccesoParticipante(pagina.getIdAula(),pers.getId());
	    	String ultimoAcceso="";
	    	Timestamp ultimoAccesoComienzoDia=Utils.comienzoDia(ultimoAccesoTimeStamp);
	    	// Yesterday at midnight is today at midnight minus 86,400,000 ms (24 h).
	    	Timestamp ayer=new Timestamp(Utils.hoySqlDate0Horas().getTime()-(1000 * 60 * 60 * 24));
	    	// A null day start is the only case treated as never accessed, shown as "No accedió".
	    	// Otherwise the label is "Hoy", "Ayer" or the date, followed by ", " plus the hour
	    	// text and " hs". For example, an access yesterday afternoon reads "Ayer, " then the
	    	// time then " hs".
	    	if (ultimoAccesoComienzoDia!=null){
				 //Tiene hora y minutos
	    		 if (ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas())==0){
		    		 ultimoAcceso="Hoy";
		    	 } else if (ultimoAccesoComienzoDia.compareTo(ayer)==0){
		    		 ultimoAcceso="Ayer";
		    	 }
	    		 else{
	    			 ultimoAcceso=Utils.getStrSqlDate(ultimoAccesoTimeStamp);
	    		 }
	    		 ultimoAcceso+=", "+Utils.getHoraTimestamp(ultimoAccesoTimeStamp)+" hs";
	    	} else ultimoAcceso="No accedi&oacute;";
	    	
	    	String mail="<center>MAIL NO DISPONIBLE</center>";
	    	// The mail icon replaces the default text only when the address is non-empty and not
	    	// the MAIL_NO_DISPONIBLE constant. getEmail must not return null.
	    	if (pers.getEmail().compareTo("")!=0 && pers.getEmail().compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0) {
	    		mail=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(pers.getEmail());
	    	}
	    	
    		htmlInterno+="   <div class='list-group-item list-group-item-action'>\n";
		    // The role label uses the page's configured nomenclature for RESPONSABLE rather than
		    // the raw type name.
		    htmlInterno+="    "+pagina.nomenclaturaOTipoUsuario(TIPO_USUARIOS.RESPONSABLE, TIPO_USUARIOS.RESPONSABLE,false,false,null);
	    	htmlInterno+="<br/>\n" ;
		    htmlInterno+="  <span style='float:left;padding: 0px 5px;'> <div>"+UtilsGetHtmlResponsivo.getImagenUsuarioMediana(pers.getPathFoto(), pers.getNombreYApellido())+"</div>"+"</span> <div>"+escaparHtml(pers.getNombreYApellido())+"</div>";
		    htmlInterno+= mail; 
		    htmlInterno+="<br/>\n";
	        htmlInterno+="   <small>&Uacute;ltimo acceso a la organización: "+ultimoAcceso+"</small>\n";
	        htmlInterno+="   </div>\n";
    	}
    }
    
    if (htmlInterno.compareTo("")!=0){
	    // The anchor's href and the div's id both use collapseExample2. They must match each other
	    // and stay unique on the page.
	    html+=" <a class='btn btn-info btn-block mb-2' data-toggle='collapse' href='#collapseExample2' role='button' aria-expanded='false' aria-controls='collapseExample2'>\n";
		html+="    <i class='"+ICONO_FA.ESPACIO+ICONO_FA.MENU+"'></i>Administradores</a>\n";
		html+=" <div class='dropcontraido2 show' id='collapseExample2'>\n";
	
		html+=" <div class='list-group'>\n";
	                html+=htmlInterno;
	
	    html+="</div>";
	              
	    html+="</div>";
    }
	
    return html;
}



/**
 * When the person belongs to exactly one commission and has any non-NINGUNO INICIO permission
 * there, it returns a loading notice, forward markup to that commission's home, and a link to the
 * same address. In every other case it returns "". The PaginaCurso cast applies here too.
 */
public String getHTMLRedireccionComision() throws Exception{
    
    ControlAula controlAula=new ControlAula(persistencia);
    Vector comisiones=controlAula.getComisionesPersona(pagina.getIdAula(),pagina.getIdPersona());
    String html="";
    
        // The permission is checked on the single commission's own id, and the second condition
        // runs only after the size test succeeds.
        if (comisiones.size()==1 && pagina.obtenerPermisoRecurso(RECURSOS.INICIO,((Comision)comisiones.elementAt(0)).getId()).compareTo(TIPO_PERMISOS.NINGUNO)!=0){
        	Comision comision=(Comision)comisiones.elementAt(0);
	      	    String paginaForward="comision/"+"index.jsp"+"?"+"idAula"+"="+pagina.getIdAula()+
	          "&"+"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+
		      "&"+PARAMETROS_PAGINAS.ID_COMISION+"="+comision.getId()+"&"+"registrarAcceso"+"="+RECURSOS.INICIO;
	    	    // Adds the current epoch milliseconds as REFRESH through agregarParametroUrl, so
	    	    // every redirect URL is distinct.
	    	    paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, "REFRESH",new Long(new Date().getTime()));
	    	    html+="<br/><center>"+TagsHTML.loadingGrande()+"</center>";
	    	    html+="<br/>"+UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("", UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Espere mientras ingresa al aula"), "");
	    	    // The forward targets the same URL that is also shown as a plain link with the
	    	    // trimmed commission name.
	    	    html+=UtilsGenerarHtml.generarHTMLForward(paginaForward);
		      	    int index=comision.getNombre().lastIndexOf("(");
		      	    String nombreComision="";
	      	    if(index != -1)
	      		    nombreComision =  comision.getNombre().substring(0,index);
	    	    else
	      	    	nombreComision = comision.getNombre();
	      	    
	        html+="      <center>  <a href=\""+paginaForward+"\">"+escaparHtml(nombreComision)+"</a>\n";
	        html+="</center> </ul>\n";
	        
        	return html;
        }
      return "";
  }

/**
 * Returns a button that opens the video-conference room through a URL carrying a token from
 * APISecurityJWT.obtenerURLTokenJWT. Students join without moderator rights and every other role
 * joins as moderator. If the participant lookup throws, the trace is printed and the values
 * initialised above are used, so a button is still returned.
 */
public String getHTMLBotonVideoConferencia(Long idPersona, Long idAula) {
	String html="";
	ControlAula controlAula=new ControlAula(persistencia);
	String nombre="Usuario";
	// The avatar base is the server root without its last character plus a fixed photos path. The
	// person's photo path is appended to it later.
	String URL_avatar=Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length()-1)+"/siat2/"+"archivos/fotos/";
	String avatar=URL_avatar+"avatar.png";
	String mostrarNombre="Usuario Ejemplo";
	String email="usuario@correo.example";
	String id="00000000";
	boolean moderador=false;
	String nombreSala="pruebaEvelia";
	String descripcionSala="";

	try {
	   Participante participante=controlAula.getParticipante(idAula,idPersona);
	   if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
    	 moderador=false;
       }else {
            moderador=true;
       }
	   // The room name is a fixed prefix plus the aula id, so all participants of one aula share a
	   // room. The description carries the aula's name.
	   nombreSala="evelia"+idAula;
	   descripcionSala=participante.getAula().getNombre();
	   Persona usuario=participante.getPersona();
	   nombre=usuario.getNombreYApellido();
	   avatar=URL_avatar+usuario.getPathFoto();
	   email=usuario.getEmail();
	   id=usuario.getId().toString();
	   mostrarNombre=usuario.getNombreYApellido();
	}catch(Exception e) {
       e.printStackTrace();
	}
	html="<a style=\"color:#ffffff\" class=\"btn btn-primary btn-lg\" id=\"idBotonVideollamada\" " +
	      "alt=\"Acceder a la sala de VideoConferencia UNRC Meet de mi aula\" target=\"_blank\" role=\"button\" href=\""+APISecurityJWT.obtenerURLTokenJWT(nombre, avatar, email, id, mostrarNombre, nombreSala,moderador,descripcionSala)+"\">Acceder Sala UNRC Meet Jitsi</a>";			                                                                       
	
	return html;
}
}
