package helpers.datosPersonales;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Foro;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import server.foro.ControlForo;
import server.foro.grupo.ControlForoGrupo;

import utils.ManejoString;

public class HelperSeguimientoUsuario extends Helper {

/**Funcion que devuelve el html del listado de Foros de un docente en el marco de un USUARIO. */
 public String getHTMLDatosDocente_Foros(Persona persona, Vector comisiones, Vector grupos, Long idAula, boolean incluirAula, boolean incluirCom) throws Exception {
       String html = "";
       try {
           String nombreForo = "";
           String fechaIni = "";
           String horaIni = "";
           String fechaFin = "";
           String horaFin = "";
		   ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(pagina);

           ControlForo controlForo = new ControlForo(persistencia);
           ControlForoGrupo controlForoGrupo = new ControlForoGrupo(persistencia);

           Vector forosAula = new Vector();
           if(incluirAula) forosAula.addAll(controlForo.getAsuntosForo(idAula,false));

           if(incluirCom) {
        	   for (int j=0;j<comisiones.size();j++){
                   Comision com = (Comision)comisiones.elementAt(j);
                   Vector forosCom = controlForo.getAsuntosForoComision(com.getId(),idAula,false);
                   for (int i=0;i<forosCom.size();i++){
                       Foro f=(Foro)forosCom.elementAt(i);
                       if (!f.getAula().getId().equals(idAula)) forosAula.add(f);
                   }
               }
        	}

           for (int j=0;j<grupos.size();j++){
               Grupo gr = (Grupo)grupos.elementAt(j);
               Vector forosGrupo = controlForoGrupo.getForosDeUnGrupo(gr.getId(),null,false);
               forosAula.addAll(forosGrupo);
           }

           String htmlForosMostrar = "";
           if (forosAula.size()>0) {
               for (int i = 0; i < forosAula.size(); i++) {
                   Foro foro=(Foro)forosAula.elementAt(i);
                   // Vamos a ver si esta persona publicO EN ESTE FORO:
                   String filtro = "foro.id == " + foro.getId() + " && persona.id==" + persona.getId();
                   Vector msjDeLaPersona= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "", filtro, null);
                   if (msjDeLaPersona.size() > 0) {
                       // Mostramos el foro PORQUE esta persona publico ahi...
                       htmlForosMostrar = htmlForosMostrar + "  <tr " + " class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' " + " >\n";

                       nombreForo = escaparHtml(ManejoString.reduceNombre(foro.getAsunto(),35));

                       boolean nivel = ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision));
                       if (nivel && (tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION, TIPO_PERMISOS.LECTURA) ||
                       				tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION, TIPO_PERMISOS.ESCRITURA))) {
                    	   	htmlForosMostrar = htmlForosMostrar +
                       		"             <td>" + "<a href=\"" +
                    		contenidoOpinionForo.getPathNombrePagina() + "&" +
                    		"idForo" + "=" +foro.getId()+"&"+
                    		"AsuntoForo" + "=" +escaparHtml(foro.getAsunto())+ "\">" +
                    		nombreForo + "</a></td>\n";
                       } else {
                     	  htmlForosMostrar = htmlForosMostrar +
                          "           <td>" + nombreForo + "</td>\n";
                       }
                       htmlForosMostrar = htmlForosMostrar +
                          "    <td>" + foro.getParaQuien() + "</td>\n";
                       fechaIni = utils.Utils.getStrSqlDate(foro.getPublicacion().getFechaApertura());
                       horaIni = "&nbsp;" + utils.Utils.getHoraTimestamp(foro.getPublicacion().getFechaApertura()) +"&nbsp;hs.";
                       fechaFin = utils.Utils.getStrSqlDate(foro.getPublicacion().getFechaCierre());
                       horaFin = "&nbsp;" + utils.Utils.getHoraTimestamp(foro.getPublicacion().getFechaCierre())+ "&nbsp;hs.";

                       htmlForosMostrar = htmlForosMostrar +
                          "           <td><center><a href=\"#\" alt=\""+fechaIni+horaIni+" - "+fechaFin+horaFin+"\" title=\""+fechaIni+horaIni+" - "+fechaFin+horaFin+"\" style=\"color:#000;text-decoration:none\" >"+fechaIni+" -"+fechaFin+"</a></center></td>\n";
                       if (foro.getAutor() != null && foro.getAutor().getId().equals(persona.getId()))
                           htmlForosMostrar = htmlForosMostrar +
                           "             <td>SI</td>\n";
                       else if(foro.getAutor() != null)
                           htmlForosMostrar = htmlForosMostrar +
                           "             <td>NO</td>\n";
                       else
                           htmlForosMostrar = htmlForosMostrar +
                           "             <td>No registra</td>\n";

                       // MODERADOR:
                       if (esModerador(persona.getId(),idAula,foro.getId())) {
                           htmlForosMostrar = htmlForosMostrar +
                               "             <td>SI</td>\n";
                       } else {
                           htmlForosMostrar = htmlForosMostrar +
                               "             <td>NO</td>\n";
                       }

                       htmlForosMostrar = htmlForosMostrar +"    <td>" + msjDeLaPersona.size() + "/" + foro.getMensajes().size()  +"&nbsp;&nbsp;&nbsp;";

                       String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?" +
						   "actualizarModalDe" +"="+ "SeguimientoPersonaMensajesForo";

				       String paginaAjax = pathPagina + "&" + "idForo" + "=" + foro.getId() + "&" + "idPersona" + "=" + persona.getId();
					   String nombreFuncionJS = "cargarContenidoYAbrirModal('"+"DatosModal_MensajesDelForo"+"','"+paginaAjax+"','"+"ventanaModalMensajesDelForo"+"');";

                       htmlForosMostrar = htmlForosMostrar +
                          "  <a href=\"javascript:"+nombreFuncionJS+"\" >Ver></a></td>\n";

                       htmlForosMostrar = htmlForosMostrar +
                          "  </tr>\n";
                   }
               }
           }
           if (htmlForosMostrar.compareTo("")!=0){
               html += "<li>"+"<h4><b>Foros</b></h4>\n";
               html += getHTMLScriptTabla("DocenteForos",0,false,new String[0]);
               html += "<table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteForos\" width=\"100%\" "+">\n";
               html += "  <thead>\n";
               html += "  <tr>\n";
               html += "    <th width=\"25%\">"+"Nombre"+"</th>\n";
               html += "    <th width=\"25%\">"+"Alcance"+"</th>\n";
               html += "    <th width=\"20%\">"+"Vigencia"+"</th>\n";
               html += "    <th width=\"15%\">"+"Creado por el usuario"+"</th>\n";
               html += "    <th width=\"15%\">"+"Es moderador"+"</th>\n";
               html += "    <th width=\"18%\">"+"<div align=\"center\">Mensajes del Usuario/Total</div>"+"</th>\n";
               html += "  </tr>\n";
               html += "  </thead>\n";
               html += "  <tbody>\n";
               html += htmlForosMostrar;
               html += "  </tbody>\n";
               html += "</table><br/>\n";
               html += this.getHTMLVentanaModalMensajesForo();
               html += "</li>";
           }
           return html;
       }catch(Exception ee){
           utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLDatosDocente_Foros");
       }
       return html;
 }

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

protected boolean esModerador(Long idPersona, Long idAula, Long idForo) throws Exception{
	try {
		if(idForo!=null){
			Foro foro=(Foro)persistencia.getObjectoPorId(Foro.class.getName(),idForo);
			if (foro.getModeradores()==null || foro.getModeradores().size()==0){
				return esModeradorForoSegunPermisos(idPersona, idAula);
			} else{
				boolean existe = false;
				Iterator it = foro.getModeradores().iterator();
				while (it.hasNext()){
					Persona pers = (Persona)it.next();
					if (pers.getId().equals(idPersona)){
						existe = true;
					}
				}
				return existe;
			}
		} else {
			return esModeradorForoSegunPermisos(idPersona, idAula);
		}
	}catch(Exception ee){
        utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","esModerador");
    }
	return false;
}

/**
 * Funcion que devuelve true si la persona cuenta con permisos ESCRITURA en el recurso FORO_ASUNTO
 */
public boolean esModeradorForoSegunPermisos (Long idPersona, Long idAula) throws Exception{
	boolean tienePermiso = false;
	try{
		String filtro="persona.id == "+idPersona+" & aula.id == "+idAula;
		Vector parts = persistencia.getObjectosPorClase(Participante.class.getName(),"", filtro, "", "", null, null, null);
		for(int i = 0; i < parts.size() && !tienePermiso; i++){
			Participante pa = (Participante) parts.elementAt(i);
			String permiso = super.obtenerPermisoRecurso(RECURSOS.FORO_ASUNTO, pa.getTipoUsuario().getNombre(), false);
			if(permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0){
				tienePermiso = true;
			}
		}
	}catch(Exception ee){
		utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","esModeradorForoSegunPermisos");
	}
	return tienePermiso;
}


public boolean esCalificacionManualExamen(Evaluacion evaluacion){
	HashSet preguntas = (HashSet) evaluacion.getPreguntas();
    boolean califManual = false;
    for (Iterator i = preguntas.iterator(); i.hasNext() && !califManual; ) {
        PreguntaEx preg = (PreguntaEx) i.next();
        if (preg.getTipoPreg().compareTo("respuestaAbierta")==0){
            califManual = true;
        }
    }
    return califManual;
}

/**
  * Funcion que devuelve el html del listado de Evaluaciones de un docente en
  * el marco de un USUARIO.
  */
 public String getHTMLDatosDocente_Evaluaciones(Vector comisiones, Persona persona, Long idAula, boolean incluirAula, boolean incluirCom) throws Exception {
     String html = "";
     try{
		 	Date hoy = new Date();

			String htmlExAula="";
			String htmlAutoexAula="";
			String htmlCuestAula="";

			if(incluirAula) {
				htmlExAula += getHTMLDatosDocente_Examenes("Aula", persona.getId(),hoy,idAula);
				htmlAutoexAula += getHTMLDatosDocente_Autoexamenes("Aula",persona.getId(),hoy,idAula);
				htmlCuestAula += getHTMLDatosDocente_Cuestionario("Aula",persona.getId(),hoy,idAula,false);
			}

			if(incluirCom) {
				for(int m=0;m<comisiones.size();m++) {
		    	   	Comision com=(Comision)comisiones.elementAt(m);
				   	// Se va concantenando las evaluaciones de cada comision
				   	htmlExAula += getHTMLDatosDocente_Examenes(com.getNombre(),persona.getId(),hoy,com.getId());
				   	htmlAutoexAula += getHTMLDatosDocente_Autoexamenes(com.getNombre(),persona.getId(),hoy,com.getId());
				   	htmlCuestAula += getHTMLDatosDocente_Cuestionario(com.getNombre(),persona.getId(),hoy,com.getId(),true);
				  }
			}

		 	if (htmlExAula.compareTo("")!=0){
				html += " <li>"+"<h4><b>"+"Ex&aacute;menes"+"</b></h4>\n";
				html += getHTMLScriptTabla("DocenteExamen",0,false,new String[0]);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteExamen\" width=\"100%\" "+">\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"35%\">Nombre</th> <th width=\"15%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"10%\"><center>Creado por el usuario</center></th> <th width=\"15%\"><center>Calificados por el usuario / Calificados</center></th>  <th width=\"15%\"><center>Entregas Finales / Entregas Parciales</center></th> </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlExAula;
				html += "  </tbody>\n";
				html += "   </table>" + "<br/>\n";
				html += " </li>";
			}
			if (htmlAutoexAula.compareTo("")!=0){
				html += " <li>"+"<h4><b>"+"Autoex&aacute;menes"+"</b></h4>\n";
				html += getHTMLScriptTabla("DocenteAutoexamen",0,false,new String[0]);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteAutoexamen\" width=\"100%\" "+">\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"45%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"15%\"><center>Creado por el usuario</center></th> <th width=\"10%\"><center>Entregados/Solo visualizados</center></th> </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlAutoexAula;
				html += "  </tbody>\n";
				html += "   </table>" + "<br/>\n";
				html += " </li>\n";
			}
			if (htmlCuestAula.compareTo("")!=0){
				html += " <li>"+"<h4><b>"+"Cuestionarios"+"</b></h4>\n";
				html += getHTMLScriptTabla("DocenteCuestionario",0,false,new String[0]);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteCuestionario\" width=\"100%\" "+">\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"50%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th> <th width=\"15%\"><center>Creado por el usuario</center></th> <th width=\"10%\"><center>Entregados/Cancelados/Solo visualizado</center></th> </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlCuestAula;
				html += "  </tbody>\n";
				html += "   </table>" + "<br/>\n";
				html += " </li>\n";
			}
			if(incluirAula || incluirCom) {
				html += this.getHTMLDatosDocente_PreguntasEval(persona.getId());
			}
	}catch(Exception ee){
        utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLDatosDocente_Evaluaciones");
    }
     return html;
 }
}
