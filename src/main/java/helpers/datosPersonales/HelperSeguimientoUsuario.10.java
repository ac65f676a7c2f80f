package helpers.datosPersonales;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Persona;

import server.actividades.ControlActividades;

import utils.ManejoString;
import utils.Utils;

public class HelperSeguimientoUsuario extends Helper {


   /**
    * Itera por las actividades de una comisión.
    * muestra los datos de cada actividad (curso, descripcion, fechas y cantidades)
    */
   public String getHTMLDatosDocente_ActividadesComision(Comision com, Persona persona, Long idAula) throws Exception {
      // Builds one table row per activity of the commission. If there are no activities, or the
      // query fails and the error handler returns, the string built so far is returned, possibly
      // empty.
      String html = "";
      try {
         ControlActividades controlActividades = new ControlActividades(this.persistencia);
         //obtengo las actividades de una Comision
         Vector actividades = controlActividades.getActividades(com.getId(), null, null, null, true);
         // With no activities this branch is skipped and the method returns the empty string from
         // the final return.
         if (actividades.size() > 0) {
            //si hay actividades
            for (int n = 0; n < actividades.size(); n++) {
               //muestro cada actividad
               Actividad actividad = (Actividad) actividades.elementAt(n);
               //styleRow
               html += "        <tr  class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
               html += "         <td >" + escaparHtml(com.getNombre()) + "</td>\n";
               html += "         <td>" + escaparHtml(ManejoString.reduceNombre(actividad.getDescripcion(), 15)) + "</a></td>\n";
               html += "         <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) + "</td>\n";
               // Three-way column: SI when the activity's registered person is the given persona,
               // NO when another person is registered, and "No registra" when the activity has no
               // person at all.
               if (actividad.getPersona() != null && actividad.getPersona().getId().equals(persona.getId())) {
                  html += "    <td><center> SI </center></td>\n";
               } else if (actividad.getPersona() != null) {
                  html += "    <td><center> NO </center></td>\n";
               } else {
                  html += "    <td><center> No registra </center></td>\n";
               }
               // Activities that are not ENVIO_TRABAJO show the SOLO_NOTA label in this column
               // instead of a sent/total count.
               String tipo = TIPO_ACTIVIDAD.SOLO_NOTA;
               if (actividad.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
                  // The numerator counts every Nota of this activity that has a file. Only the
                  // filter of the denominator joins through the commission's participants.
                  String filtroEnviados = "actividad.id== " + actividad.getId() + " && archivo != null";
                  Vector trabajosEnviados = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroEnviados);
                  String filtro = "persona.participantes.contains(participante) & ";
                  filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  // The denominator keeps Notas with no individual grade, with no grade state, or
                  // with any state other than NO_CORRESPONDE_ENTREGAR, so students exempt from
                  // submitting are left out of the total.
                  filtro += " actividad.id == " + actividad.getId() + " && ((calificacionIndividual==null) "
                          + "|| (calificacionIndividual!=null && ((calificacionIndividual.estadoCalificacion==null) || (calificacionIndividual.estadoCalificacion!=null && calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"))))";

                  // These declared variable names must match the ones used in the filter text, or
                  // the query cannot bind participante and participanteComision.
                  String vars = "ParticipanteComision participanteComision; Participante participante";
                  Vector todosTrabajos = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtro, vars, "", null, null, null);
                  // With 3 Notas that have a file and 10 expected submissions, the cell shows
                  // "3/10".
                  tipo = trabajosEnviados.size() + "/" + todosTrabajos.size();
               }
               html += "         <td> " + tipo + " </td>\n";

               // Graded means an individual grade exists whose state is neither
               // NO_CORRESPONDE_ENTREGAR nor SIN_CALIFICAR. A file does not need to have been
               // sent.
               String filtroCalificados = "persona.participantes.contains(participante) & ";
               filtroCalificados += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
               //                                             \\\ con calificacion (no necerariamente enviada)
               filtroCalificados += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && calificacionIndividual.estadoCalificacion!=null "
                       + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"" + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.SIN_CALIFICAR + "\"";

               String vars = "ParticipanteComision participanteComision; Participante participante";
               Vector todosTrabajosCalif = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalificados, vars, "", null, null, null);

               //calificados por la persona
               String filtroCalifPers = filtroCalificados + " && calificacionIndividual.autorCalificacion!=null && calificacionIndividual.autorCalificacion.id==" + persona.getId();
               Vector todosTrabajosCalifPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalifPers, vars, "", null, null, null);

               html += "         <td> " + todosTrabajosCalifPersona.size() + "/" + todosTrabajosCalif.size() + " </td>\n";

               // A return (devolución) counts when the individual grade has either a return file
               // or return text, whatever its grade state.
               String filtroDev = "persona.participantes.contains(participante) & ";
               filtroDev += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
               filtroDev += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && (calificacionIndividual.archivoDevolucion!=null "
                       + "|| calificacionIndividual.devolucionTexto!=null)";

               Vector todosTrabajosDev = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDev, vars, "", null, null, null);

               // As with grading, the persona's count narrows the same filter by return author, so
               // it never exceeds the total.
               String filtroDevPers = filtroDev + " && calificacionIndividual.autorDevolucion!=null && calificacionIndividual.autorDevolucion.id==" + persona.getId();
               Vector todosTrabajosDevPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDevPers, vars, "", null, null, null);

               html += "         <td> " + todosTrabajosDevPersona.size() + "/" + todosTrabajosDev.size() + " </td>\n";

               html += "        </tr>";
            }
            return html;
         } //fin si hay actividades
      } catch (Exception e) {
         // The error is handed to the common handler with the class and method names. If that
         // handler does not rethrow, execution continues to the last return.
         Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLDatosDocente_ActividadesComision");
      }
      return html;
   }

   /**
    * Same report as the commission version, but for group-scope activities. It adds "Grupal: x/y
    * Individual: a/b" cells when an activity's scope is GRUPAL.
    */
   public String getHTMLDatosDocente_ActividadesGrupales(Comision com,Grupo gpo, Persona persona, Long idAula) throws Exception {
      String html = "";
      try {
         Vector actividades= new Vector();
         ControlActividades controlActividades = new ControlActividades(this.persistencia);
         // A commission takes precedence over a group. When both are null, the activity list stays
         // empty and the method returns "".
         if (com!=null ){
            //curso
            //obtengo las actividades de una Comision
            actividades = controlActividades.getActividades(com.getId(), null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true);
         }else{
            if (gpo!=null){
               //actividades de un grupo
               actividades = controlActividades.getActividadesPorTipo(gpo.getId(),null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,null,true);
               // For a group, GRUPAL activities come from getActividadesPorTipo and INDIVIDUAL
               // ones from getActividadesGrupales. Both lists are merged without removing repeats.
               Vector actividades2 = controlActividades.getActividadesGrupales(gpo.getId(),null, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,true);
               actividades.addAll(actividades2);
            }
         }

         if (actividades.size() > 0) {
            //si hay actividades
            for (int n = 0; n < actividades.size(); n++) {
               //muestro cada actividad
               Actividad actividad = (Actividad) actividades.elementAt(n);
               //styleRow
               html += "        <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
               if (com!=null){
                  html += "         <td >" + escaparHtml(com.getNombre()) + "</td>\n";
               }else{
                  if (gpo!=null){
                     html += "         <td >" + escaparHtml(gpo.getNombre()) + "</td>\n";
                  }
               }
               html += "         <td>" + escaparHtml(ManejoString.reduceNombre(actividad.getDescripcion(), 15)) + "</a></td>\n";
               html += "         <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) + "</td>\n";
               if (actividad.getPersona() != null && actividad.getPersona().getId().equals(persona.getId())) {
                   html += "    <td><center> SI </center></td>\n";
               } else if (actividad.getPersona() != null) {
                   html += "    <td><center> NO </center></td>\n";
               } else {
                   html += "    <td><center> No registra </center></td>\n";
               }
               String tipo = TIPO_ACTIVIDAD.SOLO_NOTA;
               if (actividad.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
                  String filtroEnviados = "actividad.id== " + actividad.getId() + " && archivo != null";
                  Vector trabajosEnviados = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroEnviados);
                  String filtro = "persona.participantes.contains(participante) & ";
                  // When working from a group, its id is placed in the commission-id comparison of
                  // the filter, the same as in the graded and returned filters below.
                  if (com!=null){
                     filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  }else{
                     if (gpo!=null){
                        //validar q participen en una comision de este grupo
                        filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                     }
                  }
                  filtro += " actividad.id == " + actividad.getId() + " && ((calificacionIndividual==null) "
                          + "|| (calificacionIndividual!=null && ((calificacionIndividual.estadoCalificacion==null) || (calificacionIndividual.estadoCalificacion!=null && calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"))))";

                  String vars =  "ParticipanteComision participanteComision; Participante participante";
                  Vector todosTrabajos = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtro, vars, "", null, null, null);
                  tipo = trabajosEnviados.size() + "/" + todosTrabajos.size();
               }
              html += "         <td> " + tipo + " </td>\n";

              String filtroCalificados = "persona.participantes.contains(participante) & ";

              if (com!=null){
                  filtroCalificados += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
              }else {
                 if (gpo!=null){
                     //validar q participen en una comision de este grupo
                     filtroCalificados += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                 }
              }


              filtroCalificados += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && calificacionIndividual.estadoCalificacion!=null "
                  + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"" + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.SIN_CALIFICAR + "\"";

              String vars =  "ParticipanteComision participanteComision; Participante participante";
              Vector todosTrabajosCalif = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalificados, vars, "", null, null, null);

              //calificados por la persona
              String filtroCalifPers = filtroCalificados + " && calificacionIndividual.autorCalificacion!=null && calificacionIndividual.autorCalificacion.id==" + persona.getId();
              Vector todosTrabajosCalifPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalifPers, vars, "", null, null, null);

              // The individual results are kept as strings so that the grupal block can prefix
              // them instead of writing separate cells.
              String califInd = todosTrabajosCalifPersona.size() + "/" + todosTrabajosCalif.size();
              String filtroDev = "persona.participantes.contains(participante) & ";
              if (com!=null){
                  filtroDev += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
              } else {
                 if (gpo!=null){
                     //validar q participen en una comision de este grupo
                     filtroDev += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                 }
              }
              filtroDev += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && (calificacionIndividual.archivoDevolucion!=null "
                      + "|| calificacionIndividual.devolucionTexto!=null)";

              Vector todosTrabajosDev = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDev, vars, "", null, null, null);

              String filtroDevPers = filtroDev + " && calificacionIndividual.autorDevolucion!=null && calificacionIndividual.autorDevolucion.id==" + persona.getId();
              Vector todosTrabajosDevPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDevPers, vars, "", null, null, null);

              String devolInd = todosTrabajosDevPersona.size() + "/" + todosTrabajosDev.size();

              //calificado y devuelto grupales
              if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL)==0){
                  String filtroCalificadosGr = "persona.participantes.contains(participante) & ";
                  if (com != null) {
                      filtroCalificadosGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  } else {
                      if (gpo != null) {
                          //validar q participen en una comision de este grupo
                          filtroCalificadosGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                      }
                  }

                  // Same rules as the individual graded filter, applied to calificacionGrupal: it
                  // must exist, have a state, and that state must not be NO_CORRESPONDE_ENTREGAR
                  // or SIN_CALIFICAR.
                  filtroCalificadosGr +=" actividad.id == " + actividad.getId() + " && calificacionGrupal!=null && calificacionGrupal.estadoCalificacion!=null "
                          + "&& calificacionGrupal.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"" + "&& calificacionGrupal.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.SIN_CALIFICAR + "\"";

                  Vector todosTrabajosCalifGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalificadosGr, vars, "", null, null, null);

                  //calificados por la persona
                  String filtroCalifPersGr = filtroCalificadosGr + " && calificacionGrupal.autorCalificacion!=null && calificacionGrupal.autorCalificacion.id==" + persona.getId();
                  Vector todosTrabajosCalifPersonaGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "",  filtroCalifPersGr, vars, "", null, null, null);

                  // With 2 of 5 group grades and 1 of 4 individual grades by the persona, the cell
                  // reads "Grupal: 2/5 Individual: 1/4".
                  califInd = "Grupal: " + todosTrabajosCalifPersonaGr.size() + "/" + todosTrabajosCalifGr.size() + " Individual: "+califInd;

                  String filtroDevGr= "persona.participantes.contains(participante) & ";
                  if (com!=null){
                      filtroDevGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  }else {
                     if (gpo!=null){
                         //validar q participen en una comision de este grupo
                         filtroDevGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                     }
                  }
                  // A group return counts when the group grade has a return file or return text.
                  filtroDevGr+= " actividad.id == " + actividad.getId() + " && calificacionGrupal!=null && (calificacionGrupal.archivoDevolucion!=null "
                          + "|| calificacionGrupal.devolucionTexto!=null)";

                  Vector todosTrabajosDevGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "",  filtroDevGr, vars, "", null, null, null);

                  String filtroDevPersGr = filtroDevGr + " && calificacionGrupal.autorDevolucion!=null && calificacionGrupal.autorDevolucion.id==" + persona.getId();

                  Vector todosTrabajosDevPersonaGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "",  filtroDevPersGr, vars, "", null, null, null);

                  // Combined the same way as the grading cell, for example "Grupal: 0/3
                  // Individual: 2/2".
                  devolInd = "Grupal: " + todosTrabajosDevPersonaGr.size() + "/" + todosTrabajosDevGr.size() + " Individual: "+devolInd;

              }
              html += "         <td> " + califInd + " </td>\n";
              html += "         <td> " + devolInd + " </td>\n";

              html += "        </tr>";
            }
         } //fin si hay actividades
         // Reached both with and without activities, so an empty list yields "".
         return html;
      } catch (Exception e) {
         Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLDatosDocente_ActividadesGrupales");
      }
      return html;
   }

   /**
    * Replaces the five HTML-special characters so that names and descriptions cannot open tags or
    * break attribute quotes. For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;".
    */
   private static String escaparHtml(String texto) {
      // Null is returned unchanged, so string concatenation by the callers writes the text "null"
      // into the cell.
      if (texto == null) {
         return null;
      }
      StringBuilder sb = new StringBuilder(texto.length());
      // The text is scanned once, character by character, so an "&amp;" already present is escaped
      // again rather than kept, and nothing is escaped twice within a single call.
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
}
