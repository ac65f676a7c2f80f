package helpers.datosPersonales;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPOS_CALIFICACION;

import helpers.Helper;
import helpers.actividades.grupo.HelperActividadesGrupos;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Comision;
import persistencia.dominio.Examen;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Persona;
import server.actividades.ControlActividadesGrupo;
import server.evaluacion.ControlExamen;
import server.grupo.ControlConsultaGrupo;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsObjetosDominio;

public class HelperSeguimientoUsuario extends Helper {
	
	/**
	 * Builds one table row per group-activity delivery of the person across all of their groups in
	 * the aula, with the group and individual grade columns. Returns an empty string when there
	 * are no deliveries; the caller supplies the surrounding table.
	 */
	public String getHTMLDatosAlumno_ActividadesGrupales(Persona persona, Long idAula) throws Exception {
		String html="";
		HelperActividadesGrupos helperActividades = null;
		try {
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			Vector gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(idAula, persona.getId());
			Vector actGrup = new Vector();
			
			ControlActividadesGrupo controlActGrupos = new ControlActividadesGrupo(persistencia);
			Iterator iter = gruposDeLaPersonaAula.iterator();
			while (iter.hasNext()) {
				Grupo grupo = (Grupo) iter.next();
				Vector actG = controlActGrupos.getTrabajosEnviadosGrupales(persona.getId(), grupo.getId());
				// resta is used to append only the notes not already collected, so an entry
				// reached through more than one of the person's groups in the aula is listed once;
				// the order follows the first group that returned it.
				actGrup.addAll(UtilsObjetosDominio.resta(actG, actGrup));
			}
			if (actGrup.size()>0) {
				helperActividades = new HelperActividadesGrupos(pagina);
				//Se imprimen las actividades grupales.... que la persona haya entregado
				for (int n=0;n<actGrup.size();n++){
					Nota nota = (Nota)actGrup.elementAt(n);
					html+= "        <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
					html+= "         <td title=\""+escaparHtml(nota.getActividad().getAula().getNombre())+"\" >"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getAula().getNombre(),15))+"</td>\n";
					
			    	String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
			    	// The note id selects which activity's details the modal loads, so each row
			    	// opens its own entry.
			    	String paginaAjax  = pathPagina + "&" + "idNota" + "=" + nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+paginaAjax+"','"
		  				+"ventanaModalDetallesActividad');";

					html+= "         <td nowrap=\"nowrap\"><a href=\"javascript:"+nombreFuncionJS+"\">"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(),15))+"</a></td>\n";
					html+= "         <td >"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";

					
					html+= "         <td >"+helperActividades.enlacesActividadEntregada(nota,true, false)+"</td>\n";
					html+= "         <td >"+Utils.getStrSqlDate(nota.getFecha())+" "+Utils.getHoraTimestamp(nota.getFecha())+"</td>\n";
					
					// The person who made the delivery may be absent; "-" keeps the cell and its
					// tooltip non-empty.
					String quienEntrego = "-";
					if(nota.getPersonaRealizoEntrega()!=null)
						quienEntrego = nota.getPersonaRealizoEntrega().getNombreYApellido();

					html+= "         <td title=\""+escaparHtml(quienEntrego)+"\" >"+escaparHtml(ManejoString.reduceNombre(quienEntrego,15))+"</td>\n";
					
			          
	                String califGrupal = "";
	                String califIndiv = "";
	          
				  	if (nota.getCalificacionGrupal()!=null && nota.getCalificacionGrupal().getEstadoCalificacion() != null){
				  		califGrupal += nota.getCalificacionGrupal().getEstadoCalificacion().getNombre();
				  		
				  		// For an open grading type the free-text grade is shown after the state
				  		// and must be escaped; for other types the name of the graded value is
				  		// shown instead, except when it is the not-graded value, in which case
				  		// only the state appears.
				  		if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0){
				  			if(nota.getCalificacionGrupal().getNota()!=null && nota.getCalificacionGrupal().getNota().compareTo("")!=0){
			                  	 califGrupal += " / "+escaparHtml(nota.getCalificacionGrupal().getNota());
				  			}
				  		}else{
				  			if (nota.getCalificacionGrupal().getValorCalificacion() != null && 
				  					( nota.getCalificacionGrupal().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)){
				  		  		 califGrupal += " / "+nota.getCalificacionGrupal().getValorCalificacion().getNombre();		  			
				  			}
				  		}
				  	}else{
				  	 // A missing grade, or a grade without a state, is shown as not delivered
				  	 // rather than left blank.
				  	 califGrupal += TIPOS_CALIFICACION.NO_ENTREGO;		  			
				  	}
				  	
				  	if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getEstadoCalificacion() != null){
				  		califIndiv += nota.getCalificacionIndividual().getEstadoCalificacion().getNombre();
				       	
				  		if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0){
				  			if(nota.getCalificacionIndividual().getNota()!=null && nota.getCalificacionIndividual().getNota().compareTo("")!=0){
			                  	 califIndiv += " / "+ escaparHtml(nota.getCalificacionIndividual().getNota());
				  			}
				  		}else{
				  			if (nota.getCalificacionIndividual().getValorCalificacion() != null &&  
				  				      (nota.getCalificacionIndividual().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)){
				  		  		 califIndiv += " / "+nota.getCalificacionIndividual().getValorCalificacion().getNombre();
				  			}
				  		}
				  	}else{
					  	 califIndiv += TIPOS_CALIFICACION.NO_ENTREGO;		  			
					}

				  	Grupo grupo = null;
				  	// The group column's returned link needs a group id; it is taken from the aula
				  	// when that is itself a Grupo, otherwise from the first group in the
				  	// activity's group assignments that the person belongs to in this aula. If
				  	// neither yields one, grupo stays null and the getId call below throws, which
				  	// the catch turns into a rollback and rethrow for the whole table.
				  	if (  nota.getActividad().getAula() instanceof Grupo ){
				  		grupo = (Grupo)nota.getActividad().getAula();
				  	}else{
				  		HashSet actgrs = (HashSet)nota.getActividad().getActividadesGrupales();
				  		Iterator it = actgrs.iterator();
				  		while ( it.hasNext() && grupo==null ){
				  			ActividadGrupal actgr = (ActividadGrupal)it.next();
				  			if (UtilsObjetosDominio.contenido(actgr.getGrupo(),gruposDeLaPersonaAula)){
				  				grupo = actgr.getGrupo();
				  			}
				  		}
				  	}

					html+= "         <td >"+helperActividades.generarHTMLDevolucionGrupal(nota,grupo.getId())+" "+califGrupal+"</td>\n";
					html+= "         <td >"+helperActividades.generarHTMLDevolucion(nota)+" "+califIndiv+"</td>\n";
					html+= "        </tr>\n";
				}//end for nota
				// The commit happens only after every row has been built; any failure in a row
				// reaches the catch instead, so the helper's work is rolled back and no partial
				// table is returned.
				helperActividades.commit();

			}//end if
		} catch (Exception e) {
			// helperActividades is only created when there is at least one note, so a failure
			// while loading groups or notes has nothing to roll back.
			if ( helperActividades!=null ) helperActividades.rollback();
			// generarExcepcion receives the class and method name so the reported error identifies
			// where it happened.
			Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_ActividadesGrupales");
		}
  
		return html;
	}//getHTMLDatosAlumno_ActividadesGrupales

	/**
	 * Builds one row per individual delivery the person made within any of their groups in the
	 * aula, with a single individual-grade column. Returns an empty string when there are none.
	 */
	public String  getHTMLDatosAlumno_ActividadesIndividuales(Persona persona, Long idAula) throws Exception {
		String html="";
		HelperActividadesGrupos helperActividades = null;
		try {
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			Vector gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(idAula, persona.getId());
			Vector actInd = new Vector();
			ControlActividadesGrupo controlActGrupos = new ControlActividadesGrupo(persistencia);
			Iterator iter = gruposDeLaPersonaAula.iterator();
			while (iter.hasNext()) {
				Grupo grupo = (Grupo) iter.next();
				Vector actI = controlActGrupos.getTrabajosEnviadosIndividuales(persona.getId(), grupo.getId());
				// Same de-duplication as for group activities: only notes not already in actInd
				// are added, so several groups sharing an entry print one row.
				actInd.addAll(UtilsObjetosDominio.resta(actI, actInd));
			}
			if (actInd.size()>0) {				
				helperActividades = new HelperActividadesGrupos(pagina);
				//Se imprimen las actividades individuales....que la persona haya entregado
				
				for (int n=0;n<actInd.size();n++){
					Nota nota = (Nota)actInd.elementAt(n);
					html+= "        <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
					html+= "         <td title=\""+escaparHtml(nota.getActividad().getAula().getNombre())+"\" >"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getAula().getNombre(),15))+"</td>\n";
					
			    	String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
			    	String paginaAjax  = pathPagina + "&" + "idNota" + "=" + nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+paginaAjax+"','"
		  				+"ventanaModalDetallesActividad');";

					html+= "         <td nowrap=\"nowrap\"><a href=\"javascript:"+nombreFuncionJS+"\">"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(),15))+"</a></td>\n";

					html+= "         <td >"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";
					html+= "         <td >"+helperActividades.enlacesActividadEntregada(nota,true, false)+"</td>\n";
					html+= "         <td >"+Utils.getStrSqlDate(nota.getFecha())+" "+Utils.getHoraTimestamp(nota.getFecha())+"</td>\n";

					String califInd = "";
  			        if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getEstadoCalificacion() != null){	
  			        	califInd += nota.getCalificacionIndividual().getEstadoCalificacion().getNombre();
  			        	if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0){
  			        		if(nota.getCalificacionIndividual().getNota()!=null && nota.getCalificacionIndividual().getNota().compareTo("")!=0){
  			        			califInd += " / "+escaparHtml(nota.getCalificacionIndividual().getNota());
  			        		}
  			        	}else{
  			        		if (nota.getCalificacionIndividual().getValorCalificacion() != null && 
  			        				(nota.getCalificacionIndividual().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)){
  			        			califInd += " / "+nota.getCalificacionIndividual().getValorCalificacion().getNombre();
  			        		}
  			        	}
  			        }else{
                        califInd += TIPOS_CALIFICACION.NO_ENTREGO;
                      }  		  		
  		  		  
					html+= "         <td>"+helperActividades.generarHTMLDevolucion(nota)+" "+califInd+"</td>\n";
			    
					html+= "        </tr>";
					
				}//end for nota
				helperActividades.commit();
			}//end if
		} catch (Exception e) {
			if ( helperActividades!=null ) helperActividades.rollback();
			Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_ActividadesIndividuales");
		}
		return html;
	}//getHTMLDatosAlumno_ActividadesIndividuales

	/**
	 * Assembles up to three list items (exams, self-exams, questionnaires), each wrapping its rows
	 * in a sortable table. A section is emitted only when at least one of the aula or commission
	 * sources produced rows, so an empty category leaves no empty table. The same date is passed
	 * to every row builder so all rows are judged against one moment.
	 */
	public String getHTMLDatosAlumno_Evaluaciones(Vector comisiones, Persona persona, Long idAula, boolean incluirAula, boolean incluirCom) throws Exception {
		String html = "";
		try {
			Date hoy = new Date();
			String htmlExAula = "";
			String htmlAutoexAula = "";
			String htmlCuestAula = "";
			if(incluirAula) {
		   		htmlExAula += getHTMLDatosAlumno_ExamenesAula(persona, hoy, idAula);
				htmlAutoexAula += getHTMLDatosAlumno_AutoexamenesAula(persona, hoy, idAula);
				htmlCuestAula += getHTMLDatosAlumno_CuestionarioAula(persona, hoy, idAula);
			}
			
			if(incluirCom) {
				// Rows from every commission are appended after the aula rows of the same
				// category, so they share one table per category.
				for(int m=0; m<comisiones.size(); m++) {
					Comision com = (Comision) comisiones.elementAt(m);
		   			htmlExAula += getHTMLDatosAlumno_ExamenesComision(com, persona, hoy);
		   			htmlAutoexAula += getHTMLDatosAlumno_AutoexamenesComision(com, persona, hoy);
		   			htmlCuestAula += getHTMLDatosAlumno_CuestionarioComision(com, persona, hoy);
				}
			}
	   
			if(htmlExAula.compareTo("")!=0) {
				html += " <li><h4><b>Ex&aacute;menes</b></h4>\n";
				html += getHTMLScriptTabla("AlumnoExamen",0,false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoExamen\" width=\"100%\" >\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"45%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"15%\"><center>Fecha/Nota &Uacute;ltima Realizaci&oacute;n</center></th> <th width=\"10%\"><center>Informaci&oacute;n</center></th> </tr>\n";
		    	html += "  </thead>\n";
		    	html += "  <tbody>\n";
				html += htmlExAula;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>";
			}
			
			if(htmlAutoexAula.compareTo("")!=0) {
				html += " <li><h4><b>Autoex&aacute;menes</b></h4>\n";
				html += getHTMLScriptTabla("AlumnoAutoexamen",0,false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoAutoexamen\" width=\"100%\" >\n";	
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"45%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"15%\"><center>Fecha/Nota &Uacute;ltima Realizaci&oacute;n</center></th> <th width=\"10%\"><center>Intentos Restantes</center></th> </tr>\n";	
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlAutoexAula;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
			}
			
			if(htmlCuestAula.compareTo("")!=0) {
				html += " <li><h4><b>Cuestionarios</b></h4>\n";
				html += getHTMLScriptTabla("AlumnoCuestionario",0,false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoCuestionario\" width=\"100%\" >\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"50%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th> <th width=\"20%\"><center>Fecha Realizaci&oacute;n</center></th> </tr>\n";
				html += "  </thead>\n";		
				html += "  <tbody>\n";
				html += htmlCuestAula;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
			}
			  
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_Evaluaciones");
	   }
       return html;
	}//getHTMLDatosAlumno_Evaluaciones

	/**
	 * Lists completed exams first, then pending ones, each tagged with its state and the "Aula"
	 * level.
	 */
	public String getHTMLDatosAlumno_ExamenesAula(Persona persona, Date hoy, Long idAula) throws Exception {
		String html = "";
		try {
			ControlExamen controlE = new ControlExamen(persistencia);
			Vector examPendientes  = controlE.getExamenesPublicadosHacer(idAula, persona.getId());
			Vector examsRealizados = controlE.getExamenesPublicadosNoHacer(idAula, persona.getId());
		
			if ((!examsRealizados.isEmpty()) || (!examPendientes.isEmpty())) {
		  		for(int i=0;i<examsRealizados.size();i++){
		  			//Se imprime el examen que ya realizó
		  			Examen examen = (Examen) examsRealizados.elementAt(i);
		  			html += getHTMLDatosAlumno_Examen("Realizado", "Aula", examen, persona.getId(), hoy);
		  		}
		  		for(int i=0;i<examPendientes.size();i++){
					//Se imprime el examen que debe realizar
					Examen examen = (Examen) examPendientes.elementAt(i);
					html += getHTMLDatosAlumno_Examen("Pendiente", "Aula", examen, persona.getId(), hoy);
		  		}
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_ExamenesAula");
		}
		return html;
	}//getHTMLDatosAlumno_ExamenesAula

	/**
	 * Escapes the five HTML-significant characters so names, descriptions and free-text grades can
	 * be placed in both element text and quoted attributes. For example, a<b & "c" becomes a&lt;b
	 * &amp; &quot;c&quot;. A null input returns null, which string concatenation would print as
	 * "null".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) return null;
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

}//Class
