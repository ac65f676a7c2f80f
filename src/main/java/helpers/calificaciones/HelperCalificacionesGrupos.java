/*
 * Builds HTML grade listings for group activities. It renders a student's view of one group, a
 * tutor's view of one group, and a student's view across every group they belong to in the aula.
 * The two "Titulos" methods emit a thead and the two "Contenido" methods emit matching tbody rows;
 * the page methods join them into tables, each preceded by a jQuery UI table script, or show an
 * info alert instead. Work done through the helper objects is committed once the markup is built
 * and rolled back when an exception escapes.
 */
package helpers.calificaciones;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.ORDENAR_POR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.actividades.HelperActividades;
import helpers.actividades.grupo.HelperActividadesGrupos;

import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Extends the general grades helper with group-aware views. The persistence object,
 * controlActividades and the permission flags are fields it inherits and sets in its constructor.
 */
public class HelperCalificacionesGrupos extends HelperCalificaciones
{
	 /**
	  * Gives group-scoped queries: a member's note for an activity, the notes of a whole group,
	  * the activities of a group and whether a participant takes part in an activity.
	  */
	 ControlActividadesGrupo controlActividadesGrupo=null;
	/**
	 * Both controllers share the inherited persistence object, so their reads run in the same
	 * session as the rest of the page.
	 */
	public HelperCalificacionesGrupos(Pagina pagina)
	{
		super(pagina);
		controlActividades= new ControlActividades(persistencia);
		controlActividadesGrupo =  new ControlActividadesGrupo(persistencia);
    // Each flag compares the resource permission with one constant for exact equality, so no flag
    // implies another. Read and write are checked at aula scope, and the "Comision" pair at
    // comision scope for the same resource name.
    permisoLectura=        pagina.obtenerPermisoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdAula()).compareTo(TIPO_PERMISOS.LECTURA)==0;
  	permisoEscritura=      pagina.obtenerPermisoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdAula()).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
  	permisoEscrituraComision=  pagina.obtenerPermisoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdComision()).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
    permisoLecturaComision=    pagina.obtenerPermisoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdComision()).compareTo(TIPO_PERMISOS.LECTURA)==0;
	}

	/**
	 * Replaces the five characters that are special in HTML text and quoted attributes. For
	 * example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". A null input gives null, which
	 * string concatenation then shows as "null".
	 */
	private static String escaparHTML(String texto)
	{
		if(texto==null)
		{
			return null;
		}
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++)
		{
			char c=texto.charAt(i);
			switch(c)
			{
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
	 * Student view for the group in pagina.getIdGrupo(). It has two sections: grupal activities
	 * with both grupal and individual grades, then individual activities done inside the group.
	 * Each section becomes a table when its content string is non-empty, and an info alert
	 * otherwise.
	 */
	public String generarHTMLCalificacionesGrupoVistaAlumno() throws Exception
	{
		   String html="";
		   String htmlTitulos="";
       String htmlContenido="";
       HelperActividades helperActividades=new HelperActividades(pagina);
		   try
		   {
		       // Opens the form that wraps both tables and the devolución modal appended after it.
		       html+="    <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"editar\" id=\"editar\">\n";
		       // The script for the grupal table goes out before its content is known. The
		       // individual table's script goes out only when that table is actually written.
		       html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaCalificacionesGrupalesAlumno",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"") ;
		       html+= helperActividades.getHTMLVentanaModalDevolucion();
		       html+="     <h3>Actividades grupales</h3>\n";
		       htmlTitulos=this.getHTMLTitulosCalificacionesVistaAlumno();
		       htmlContenido= this.getHTMLContenidoCalificacionesGrupales(pagina.getIdGrupo());
		       // The titles come from getHTMLTitulosCalificacionesVistaAlumno, whose four columns
		       // match the four cells of each grupal row.
		       if(htmlContenido.compareTo("")!=0)
		       {
		    	   html+="       <table id=\"tablaCalificacionesGrupalesAlumno\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
		    	   html+=htmlTitulos;
		    	   html+=htmlContenido;
		    	   html+="     </table>\n";
		       }
		       else
		       {
	    		   	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones grupales para mostrar");
		       }
		       
		       html+="     <h3>Actividades individuales en su grupo</h3>\n";
		       htmlTitulos=this.getHTMLTitulosCalificacionesIndividual();
		       // This content string is "" when the student has no individual notes in the group,
		       // which sends control to the alert branch.
		       htmlContenido= this.getHTMLContenidoCalificacionesIndividuales(pagina.getIdGrupo());
		       if(htmlContenido.compareTo("")!=0)
		       {
		    	   html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaCalificacionesIndividualesAlumno",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"") ;
		    	   html+="       <table id=\"tablaCalificacionesIndividualesAlumno\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
		            html+=htmlTitulos;
		            html+=htmlContenido;
		             html+="     </table>\n";
		              
		             
		       }
		       else
		       {
		    	   html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones individuales en el grupo para mostrar");
		       }
		       
		           
		       
		       // Commits the modal helper's work only after both sections are built. Any exception
		       // skips this and goes to the rollback.
		       helperActividades.commit();
		   }
		   catch(Exception ex)
		   {
			   // The rollback runs before the exception is passed to Utils.generarExcepcion, so
			   // the helper's transaction is closed whatever that call does.
			   helperActividades.rollback();
		       Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","generarHTMLCalificacionesGrupoVistaAlumno");
		   }
		   
		   return html;
	}

  /**
   * The four header columns are Actividad, last person to deliver, grupal grade and individual
   * grade. Every row from getHTMLContenidoCalificacionesGrupales has four cells to match. The
   * method is also reused by the comision-level view.
   */
  public String getHTMLTitulosCalificacionesVistaAlumno()
  {
      String html="";
      // rowspan and colspanDevolucion stay empty, so concatenating them adds no attributes to the
      // th tags.
      String rowspan="";
      String colspanDevolucion="";
      
        html="";
        html+="<thead>";
        html+="        <tr>\n";
        html+="         <th nowrap=\"nowrap\" "+rowspan+"><div align=\"center\">Actividad</div></th>\n";
        html+="         <th nowrap=\"nowrap\" "+rowspan+"><div align=\"center\">&Uacute;lt. en entregar</div></th>\n";

            html+="         <th nowrap=\"nowrap\" "+colspanDevolucion+"><div align=\"center\">Calif. Grupal</div></th>\n";
        
            html+="         <th nowrap=\"nowrap\" "+colspanDevolucion+"><div align=\"center\">Calif. Individual</div></th>\n";
        html+="        </tr>\n";
        html+="</thead>";
      
      return html;
  }
  /**
   * Four columns: activity, grade, grade date and devolución. They match the description cell plus
   * the three cells written per note in getHTMLContenidoCalificacionesIndividuales.
   */
  public String getHTMLTitulosCalificacionesIndividual()
  {
	  String html="";
      html+="<thead>";
      html+="        <tr>\n";
      html+="         <th nowrap=\"nowrap\"><div align=\"center\">Actividad</div></th>\n";
      html+="         <th nowrap=\"nowrap\"><div align=\"center\">Calificaci&oacute;n</div></th>\n";
      html+="         <th nowrap=\"nowrap\"><div align=\"center\">Fecha Calificaci&oacute;n</div></th>\n";
      html+="         <th nowrap=\"nowrap\"><div align=\"center\">Devoluci&oacute;n</div></th>\n";
      html+="        </tr>\n";
      html+="</thead>";
      return html;    
  }
  /**
   * Returns tbody rows of the current person's notes on the grupal activities of idGrupo. It
   * always wraps the result in "<tbody>" and "</tbody>", even when no row qualifies. Activities
   * with no note for this person are skipped.
   */
  public String getHTMLContenidoCalificacionesGrupales(Long idGrupo) throws Exception
  {
	  String html="";
      HelperActividadesGrupos helperActividadesGrupos= null;
      try
      {
	      
	      Actividad actividad=null;
	      Vector actividades=null;
	      Nota nota=null;
	      // The group is loaded once, before the loop, and its id is passed to every grupal
	      // devolución call.
	      Grupo gr=(Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
          helperActividadesGrupos= new HelperActividadesGrupos(pagina);
	      // The last two arguments select grupal-scope activities with a false flag. The returned
	      // Vector holds Actividad objects.
	      actividades = controlActividades.getActividadesGrupales(idGrupo,null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,false);
	      Enumeration enumActividad= actividades.elements();
          html+="<tbody>";
	      while(enumActividad.hasMoreElements()) 
	      {
	          actividad=(Actividad)enumActividad.nextElement();
	          // The note is looked up for the logged-in person (pagina.getIdPersona()), not for
	          // the group as a whole, so each student sees their own record.
	          nota=controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(idGrupo,pagina.getIdPersona(),actividad.getId());
	          if(nota==null)
	          {
	              continue;
	          }
	          // A row is written for a note when someone delivered it, or when the activity's type
	          // is SOLO_NOTA. Any other note without a delivery produces no row at all.
	          if(nota.getPersonaRealizoEntrega()!=null)
	          {
	              html+="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
	              // The text is shortened first and escaped second. The length limit counts the
	              // original characters, and an entity like "&amp;" can never be cut in half.
	              html+="       <td nowrap=\"nowrap\"> "+escaparHTML(ManejoString.reduceNombre(nota.getActividad().getDescripcion(),20))+" </td>\n";
	              html+="       <td nowrap=\"nowrap\"> "+escaparHTML(ManejoString.reduceNombre(nota.getPersonaRealizoEntrega().getNombreYApellido(),15))+" </td>\n";
	              
	              // The grupal grade uses TIPOS_CALIFICACION.SIN_CALIFICAR as its fallback text,
	              // while the individual grade uses " - ". An empty cell is written when a grade
	              // is absent, so the row keeps its four cells.
	              if(nota.getCalificacionGrupal()!=null)
	              {
	                  html+="       <td> Valor: "+generarHTMLCalificacionActividad( nota,nota.getCalificacionGrupal(),TIPOS_CALIFICACION.SIN_CALIFICAR)+" <br/>\n";
	                  html+="       Fecha: "+Utils.getStrSqlDate(nota.getCalificacionGrupal().getFechaCalificacion())+"<br/>\n";
	                  html+="       Devoluci\u00f3n: "+helperActividadesGrupos.generarHTMLDevolucionGrupal(nota,gr.getId())+" </td>\n";
	              }
	              else
	              {
	                  html+="       <td> &nbsp; </td>\n";
	              }
	              
	              // This cell's devolución comes from generarHTMLDevolucion(nota), the per-person
	              // feedback. The grupal cell uses generarHTMLDevolucionGrupal with the group id
	              // instead.
	              if(nota.getCalificacionIndividual()!=null)
	              {
	                  html+="       <td> Valor: "+generarHTMLCalificacionActividad( nota,nota.getCalificacionIndividual()," - ")+" <br/>\n";
	                  html+="       Fecha: "+Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion())+" <br/>\n";
	                  html+="       Devoluci\u00f3n: "+helperActividadesGrupos.generarHTMLDevolucion(nota)+" </td>\n";
	              }
	              else
	              {
	                  html+="       <td> &nbsp; </td>\n";
	              }
	              html+="      </tr>\n";
	          }
	          else
	          {
	              // Grade-only activities have no delivery. The second column shows a fixed label,
	              // and the description is escaped in full instead of being shortened.
	              if(nota.getActividad().getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.SOLO_NOTA)==0)
	              {
	                  html+="      <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
	                  html+="       <td nowrap=\"nowrap\">"+escaparHTML(nota.getActividad().getDescripcion())+" </td>\n";
	                  html+="       <td nowrap=\"nowrap\"> Es solo Nota </td>\n";
	                  if(nota.getCalificacionGrupal()!=null)
	                  {
	                      html+="       <td> Valor: "+generarHTMLCalificacionActividad( nota,nota.getCalificacionGrupal(),TIPOS_CALIFICACION.SIN_CALIFICAR)+" <br/>\n";
	                      html+="       Fecha: "+Utils.getStrSqlDate(nota.getCalificacionGrupal().getFechaCalificacion())+"<br/>\n";
	                      html+="       Devoluci\u00f3n: "+helperActividadesGrupos.generarHTMLDevolucionGrupal(nota,gr.getId())+" </td>\n";
	                  }
	                  else
	                  {
	                      html+="       <td> &nbsp; </td>\n";
	                  }
	                  
	                  if(nota.getCalificacionIndividual()!=null)
	                  {
	                      html+="       <td> Valor: "+generarHTMLCalificacionActividad( nota,nota.getCalificacionIndividual()," - ")+" <br/>\n";
	                      html+="       Fecha: "+Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion())+" <br/>\n";
	                      html+="       Devoluci\u00f3n: "+helperActividadesGrupos.generarHTMLDevolucion(nota)+" </td>\n";
	                  }
	                  else
	                  {
	                      html+="       <td> &nbsp; </td>\n";
	                  }
	                  html+="      </tr>\n";
	              }
	          }
	      }
	      
	      // Closing tbody here ends this group's block. The comision-level view joins one such
	      // block per group into a single table.
	      html+="</tbody>";
	      // The devolución helper is committed per call. When the comision view loops over several
	      // groups, each group commits separately.
	      helperActividadesGrupos.commit();
      }
      catch (Exception ex)
      {
    	  if (helperActividadesGrupos != null) {
    		  helperActividadesGrupos.rollback();
    	  }
    	  Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",  "getHTMLContenidoCalificacionesGrupales" );  
      }
      
      return html;
  }
  
  /**
   * Returns tbody rows of the current person's individual-scope notes in idGrupo, ordered by
   * activity. It returns "" when there are none, so callers can tell the empty case apart from an
   * empty table.
   */
  public String getHTMLContenidoCalificacionesIndividuales(Long idGrupo) throws Exception
  {
	  String html="";
      HelperActividades helperActividadesCalificacionesIndividuales= null;

      try
      {
          // Despite its name, this Vector holds Nota objects, not Actividad objects. The loop
          // below casts its elements to Nota.
          Vector actividades = controlActividades.getNotas(pagina.getIdPersona(),pagina.getIdComision(),idGrupo,ORDENAR_POR.ACTIVIDAD,TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL);
          //Si tiene calificacion
          if(!actividades.isEmpty())
          {
              // The helper is created only when there is at least one note. That is why it may
              // still be null in the catch block.
              helperActividadesCalificacionesIndividuales= new HelperActividades(pagina);
              html="";
              Enumeration enumeration = actividades.elements();
              html+="<tbody>";
              while(enumeration.hasMoreElements())
              {
                  Nota nota = (Nota)enumeration.nextElement();
                  html+="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                  html+="       <td nowrap=\"nowrap\">"+escaparHTML(nota.getActividad().getDescripcion())+" </td>\n";
                  
                  // A note without an individual grade still gets three empty cells. This keeps
                  // four cells per row to match the four header columns.
                  if(nota.getCalificacionIndividual()!=null)
                  {
                      html+="       <td> "+generarHTMLCalificacionActividad( nota,nota.getCalificacionIndividual(),TIPOS_CALIFICACION.SIN_CALIFICAR)+" </td>\n";
                      html+="       <td> "+Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion())+" </td>\n";
                      html+="       <td> "+helperActividadesCalificacionesIndividuales.generarHTMLDevolucion(nota)+" </td>\n";
                  }
                  else
                  {
                      html+="       <td> &nbsp; </td>\n";
                      html+="       <td> &nbsp; </td>\n";
                      html+="       <td> &nbsp; </td>\n";
                  }
                  html+="      </tr>\n";
              }
          html+="</tbody>";
          // The commit is inside the non-empty branch, the only path where the helper exists.
          helperActividadesCalificacionesIndividuales.commit();

          }
      }
      catch (Exception ex)
      {
          if (helperActividadesCalificacionesIndividuales != null) {
              helperActividadesCalificacionesIndividuales.rollback();
          }
          Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",  "getHTMLContenidoCalificacionesIndividuales" );  
      }
      
      return html;
      
  }
  
	/**
	 * Tutor view of one group with two tables. The first has a single row holding the group's
	 * grade for each grupal activity. The second is a member-by-activity grid covering grupal and
	 * individual activities. A Volver button, the closing form tag and the devolución modal
	 * follow.
	 */
	public String generarHTMLCalificacionesGrupoVistaTutor() throws Exception 
  {
      String html="";
      html+="      <form name=\"listarCalificaciones\" id=\"listarCalificaciones\" method=\"post\" action=\"\">\n";
      
      html+="       <h1>Listado de Calificaciones</h1>\n";    
      
      Vector actividades=null;
      Actividad actividad=null;
      Nota nota=null;
      HelperActividadesGrupos helperActividadesGrupos = null;
      Grupo gr;
      try
      {
          helperActividadesGrupos= new HelperActividadesGrupos(pagina);
          // The same query as the student view, so both show the same set of grupal activities.
          actividades= controlActividades.getActividadesGrupales(pagina.getIdGrupo(),null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,false);
    
  	      html+="        <h4>Actividades grupales</h4>\n";
  	      // The first table has one header cell per activity and exactly one body row. With 3
  	      // grupal activities that is 3 th cells and 3 td cells.
  	      if(!actividades.isEmpty())
  	      {
  	    	  html+= pagina.getLogoEncabezadoImprimir();
  	    	  html+= jQueryUIPluginsTablas.getHTMLScriptTabla("actGrupales",false,false,false,new String[0],0,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"") ;
  	          html+="         <table id=\"actGrupales\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
  	          html+="          <thead>\n";
  	          html+="         <tr>\n";
  	          
  	          Enumeration enumActividad= actividades.elements();
  	          while(enumActividad.hasMoreElements()) 
  	          {
  	              actividad=(Actividad)enumActividad.nextElement();
  	              html+="           <th>"+escaparHTML(actividad.getDescripcion())+"</th>\n";
  	          }
  	          html+="         </tr>\n";
  	          html+="          </thead>\n";
  	          html+="          <tbody>\n";
  	           html+="          <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
  	          
  	          // A fresh Enumeration is needed because the one used for the headers is exhausted.
  	          // The second pass walks the same Vector in the same order, so cells line up with
  	          // their headers.
  	          enumActividad= actividades.elements();
  	          while(enumActividad.hasMoreElements()) 
  	          {
  	              actividad=(Actividad)enumActividad.nextElement();
  	              html+="          <td align=\"center\">\n";
  	             // Takes the first note of the group for the activity and reads its grupal grade,
  	             // which is shared by the whole group.
  	             nota=(Nota)controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(pagina.getIdGrupo(), actividad.getId(),null).firstElement();
  	              if(nota==null)
  	              {
  	                  html+=TIPOS_CALIFICACION.SIN_CALIFICAR;
  	              }
  	              else
  	              {
  	                  html+=generarHTMLCalificacionActividad( nota,nota.getCalificacionGrupal(),TIPOS_CALIFICACION.SIN_CALIFICAR);
  	              }
  	              // The group is fetched again on every iteration, using the same
  	              // pagina.getIdGrupo().
  	              gr= (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo",pagina.getIdGrupo());
  	              html+=helperActividadesGrupos.generarHTMLDevolucionGrupal(nota,gr.getId());
  	              html+="          </td>\n";
  	          }
  	          html+="           </tr>\n";
  	          html+="       </tbody>\n";
  	          html+="      </table><br/><br/>\n";
  	      }
  	      else
  	      {
  	          html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones grupales para mostrar");
  	      }
  	      
        	// Starts from the group's grupal activities, then appends the individual activities to
        	// the same Vector with addAll. The grid's columns are therefore grupal first, then
        	// individual.
        	actividades = controlActividadesGrupo.getActividadesGrupalesDelGrupo(pagina.getIdGrupo(), null,false,null);
        	actividades.addAll(controlActividadesGrupo.getActividadesIndividual(pagina.getIdGrupo(), null, null));
  	      html+="        <h4>Actividades por "+
  	      pagina.nomenclaturaOTipoUsuario("alumno",TIPO_USUARIOS.ALUMNO,false,true,null)+", tanto grupales como individuales</h4>\n";
  	      if(!actividades.isEmpty())
  	      {
  	    	  html+= jQueryUIPluginsTablas.getHTMLScriptTabla("calificacionesIndividuales",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
  	          html+="         <table id=\"calificacionesIndividuales\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
  	          
  	          Enumeration enumActividad=null;
  	          html+="          <thead>\n";
  	          html+="          <tr>\n";
  	          // The first column lists members. With 3 grupal and 2 individual activities, each
  	          // row has 1 + 5 = 6 cells.
  	          html+="           	<th>"+TagsHTML.icon(ICONO_FA.ESPACIO+(ICONO_FA.ROL_DOCENTE),1,"","Integrantes del Grupo","")+"Integrantes</th>\n";
  	          String src="";
  	        String tipo="";
  	          enumActividad= actividades.elements();
  	          while(enumActividad.hasMoreElements())
  	          {
  	              actividad=(Actividad)enumActividad.nextElement();
  	            src=ICONO_FA.ALUMNOS;
  	            tipo="Grupal";
  	              // An activity is marked Individual only when its alcance equals
  	              // TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL; every other value gets the group icon and
  	              // the "Grupal" label.
  	              if(actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0)
  	              {
  	            	src = ICONO_FA.USUARIO;
  	                tipo="Individual";
  	              }
  	              html+="<th>"
  	                  +TagsHTML.icon(ICONO_FA.ESPACIO+src,1,"","Actividad "+tipo, "")
  	                  +escaparHTML(actividad.getDescripcion())
  	                  +"</th>\n";
	          }
  	          html+="          </tr>\n";
  	          html+="          </thead>\n";
  	          
  	          html+="          <tbody>\n";
  	          
  	          // Each element is cast to ParticipanteComision. Its Participante is needed for the
  	          // participation check, and its Persona for the name and the note lookup.
  	          ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
  	          Vector integrantes = controlParticipanteGrupo.getPersonaRolGrupo(pagina.getIdGrupo(), null);
  	          
  	          Enumeration enumIntegrantes = integrantes.elements();
  	          while(enumIntegrantes.hasMoreElements())
  	          {
  	        	  Participante participante = ((ParticipanteComision)enumIntegrantes.nextElement()).getParticipante();
  	        	  Persona integrante = participante.getPersona();
  	        	  html+="              <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
  	        	  html+="                <td >"+escaparHTML(integrante.getNombreYApellido())+"</td>\n";
  	        	  
  	        	  // The activity Vector is enumerated again for each member, in the same order as
  	        	  // the header row.
  	        	  enumActividad= actividades.elements();
  	        	  while(enumActividad.hasMoreElements())
  	        	  {
  	        		  actividad=(Actividad)enumActividad.nextElement();
  		              html+="          <td>\n";
  		              nota=controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(pagina.getIdGrupo(), integrante.getId(), actividad.getId());
  		              // Participation is checked first. A member who is not part of the activity
  		              // gets an info icon instead of a grade, even if a note exists.
  		              if(!controlActividadesGrupo.existeParticipanteEnActividad(participante, actividad)){
  		            	html+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO+ICONO_FA.NO_DEBE_HACER,  "", "",   "El integrante NO debe realizar la actividad");
  		            	  
  		              }
  		              else{
  		            	  if(nota==null)
  		            	  {
  		            		  html+=TIPOS_CALIFICACION.SIN_CALIFICAR;
  		            	  }
  		            	  else
  		            	  {
  		            		  html+=generarHTMLCalificacionActividad( nota,nota.getCalificacionIndividual(),TIPOS_CALIFICACION.SIN_CALIFICAR);
  		            	  }
  		              // Feedback is appended only when a note exists. Members without one see just
  		              // the SIN_CALIFICAR text.
  		              if(nota!=null)
  		              {  
  		            	  html+=helperActividadesGrupos.generarHTMLDevolucion(nota);
  		              }        
  		            
  		            }
  		            html+="          </td>\n";
  	        	  }
  	        	  html+="              </tr>\n";
  	          
  	          }
              html+="          </tbody>\n";
              html+="          </table>\n";
	   }
	   else
	   {
	       html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones individuales en el grupo para mostrar");
	   }
	      
	   // The button depends on the combined activity Vector from the second table, not on the
	   // first table's list.
	   if(!actividades.isEmpty())
	   {
    	   // This cast requires the page to be a PaginaCurso. REFRESH carries the current time in
    	   // milliseconds, so each generated URL is distinct, for example
    	   // ...&REFRESH=1700000000000.
    	   String parametros= "idAula="+pagina.getIdAula()+"&"
    			   +"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+"&"
    			   +PARAMETROS_PAGINAS.ID_GRUPO+"="+pagina.getIdGrupo()+"&" 
    			   +"REFRESH"+"="+new Long(new Date().getTime());
	       html+="<center> <input name=\"volver\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"volver\" onclick=\"doRedirect('index.jsp?"+parametros+"')\" value=\"Volver\" /></center>\n";
	   }
	   
	   html+="</form>\n";
	      
	   // The modal goes after the closing form tag, and the helper is committed only after all
	   // markup is built.
	   html+=helperActividadesGrupos.getHTMLVentanaModalDevolucion();
	   helperActividadesGrupos.commit();
      }
      catch (Exception ex)
      {
          if (helperActividadesGrupos != null) {
              helperActividadesGrupos.rollback();
          }
          Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",  "generarHTMLCalificacionesGrupoVistaTutor" );  
      }
       
      
      return html;
  }
 

	/**
	 * Student view across every group the person has in the aula. It concatenates each group's
	 * grupal and individual content, then builds one table per kind with the shared headers.
	 */
	public String getHTMLCalificacionesActividadesGrupalesNivelComision() throws Exception  
	{ 
		  	String html = "";
	        try
	        {
	        	String htmlTitulosGrupal="";
	        	String htmlTitulosIndividual="";
	            String htmlContenidoGrupal="";
	            String htmlContenidoIndividual="";
	            htmlTitulosGrupal=this.getHTMLTitulosCalificacionesVistaAlumno();
	            htmlTitulosIndividual=this.getHTMLTitulosCalificacionesIndividual();
	        
				ControlConsultaGrupo controlConsultaGrupo= new ControlConsultaGrupo(persistencia);
					// With no groups, both content strings stay "" and both alerts are shown.
					Vector gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(pagina.getIdAula(), pagina.getIdPersona());
					Iterator iter= gruposDeLaPersonaAula.iterator();
					while(iter.hasNext()){
					Grupo grupo = (Grupo)iter.next();            
	        	
	        	// Each call adds its own tbody block. Two groups give
	        	// "<tbody>…</tbody><tbody>…</tbody>", a legal table with several bodies. Because a
	        	// group with no qualifying rows still adds an empty tbody, this string becomes
	        	// non-empty as soon as one group exists.
	        	htmlContenidoGrupal += this.getHTMLContenidoCalificacionesGrupales(grupo.getId());
	        	
	        	// Groups without individual notes add "". If only group A of groups A and B has
	        	// notes, the string holds just A's tbody.
	        	htmlContenidoIndividual += this.getHTMLContenidoCalificacionesIndividuales(grupo.getId());
	            }
	            html+="     <h3>Actividades grupales</h3>\n";
	            // Failures inside the per-group calls are handled by their own rollback. This
	            // method's catch only passes an exception to Utils.generarExcepcion.
	            if(htmlContenidoGrupal.compareTo("")!=0)
	            {
	    	    	html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaCalificacionesAlumnoGrupal",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");

	            	html+="       <table id=\"tablaCalificacionesAlumnoGrupal\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
	                html+=htmlTitulosGrupal;
	                html+=htmlContenidoGrupal ;
	                html+="     </table>\n";
	        	}
	        	else
	            {
	            	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones grupales para mostrar");
	            }
                html+="     <h3>Actividades individuales</h3>\n";
                // This table uses the individual headers, whose four columns match the rows from
                // getHTMLContenidoCalificacionesIndividuales.
                if(htmlContenidoIndividual.compareTo("")!=0)
                {
                	html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaCalificacionesAlumnoIndividual",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");

                	html+="       <table id=\"tablaCalificacionesAlumnoIndividual\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
                    html+=htmlTitulosIndividual;
                    html+=htmlContenidoIndividual;
                    html+="     </table>\n";
                }
                else
                {
                	html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones individuales para mostrar");
                }
	        }
	        catch(Exception ex)
	        {
	            Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",  "getHTMLCalificacionesActividadesGrupalesNivelComision" );
	        }
	return html;
   }	
}
