/*
 * Builds the HTML for the grades screens of an aula or comision, and writes a semicolon-separated
 * grades file for an aula. A student sees a table of their own activity notes, followed by an exam
 * table from HelperExamen. A teacher sees one row per student, with one column per ordinary
 * activity, exam, activity for all groups, activity for some groups and individual activity, in
 * that order. Each activity cell is rendered by generarHTMLCalificacionActividad, which joins the
 * grading state, the value and an approved or failed icon. The constructor builds the controls on
 * the helper's shared persistencia and computes the permission flags once from the page's resource
 * and ids.
 */
package helpers.calificaciones;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.ORDENAR_POR;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.actividades.HelperActividades;
import helpers.evaluacion.HelperExamen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import persistencia.dominio.Actividad;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Nota;
import persistencia.dominio.Persona;

import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import server.aula.ControlAula;
import server.calificaciones.ControlCalificaciones;
import server.evaluacion.ControlExamen;
import server.grupo.ControlGrupo;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Extends Helper, from which it takes pagina, persistencia and getConexionSQL.
 */
public class HelperCalificaciones extends Helper {

    protected HttpServletRequest request;

    protected HttpServletResponse response;

    protected boolean debug = false;

    protected boolean permisoEscritura;

    protected boolean permisoLectura;

    protected boolean permisoEscrituraComision;

    protected boolean permisoLecturaComision;

    /**
     * The three controls are created once in the constructor and share the helper's persistencia.
     */
    protected ControlActividades controlActividades;

    protected ControlCalificaciones controlCalificaciones;

    protected ControlExamen controlExamenes;

    /**
     * Constructor
     */
    public HelperCalificaciones(Pagina pagina)
    {
        super(pagina);

        controlActividades  = new ControlActividades(persistencia);

        controlExamenes     = new ControlExamen(persistencia);

        // This is the control whose query returns a raw ResultSet in
        // generartxtdeCalificacionesporAula, and it also receives the SQL connection.
        controlCalificaciones  = new ControlCalificaciones(persistencia,getConexionSQL());

        // Each flag holds only on an exact match, so a resource with ESCRITURA permission leaves
        // permisoLectura false, and the read and write flags of one scope are never both true. The
        // first pair uses the aula id and the second pair uses the comision id.
        permisoLectura = this.pagina.obtenerPermisoRecurso(this.pagina.getVistaContenido().getNombreRecurso(),this.pagina.getIdAula()).compareTo(TIPO_PERMISOS.LECTURA) == 0;

        permisoEscritura = this.pagina.obtenerPermisoRecurso(this.pagina.getVistaContenido().getNombreRecurso(),this.pagina.getIdAula()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0;

        permisoEscrituraComision = this.pagina.obtenerPermisoRecurso(this.pagina.getVistaContenido().getNombreRecurso(),this.pagina.getIdComision()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0;

        permisoLecturaComision = this.pagina.obtenerPermisoRecurso(this.pagina.getVistaContenido().getNombreRecurso(),this.pagina.getIdComision()).compareTo(TIPO_PERMISOS.LECTURA) == 0;

    }

    /**
     * Returns the logged-in person's view: one row per activity note in the current comision, then
     * the devolution modal, then the exam grades table. Both helpers are committed on success and
     * rolled back if anything throws.
     */
    public String generarHTMLCalificacionesAlumno()  throws Exception
    {
        String html             = null;

        HelperActividades hac   = null;

        HelperExamen he         = null;

        try
        {
            html = "";

            html +="    <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"editar\" id=\"editar\">\n";

            // Script that turns the table below into a jQuery UI data table; the id passed here is
            // the id given to that table.
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaCalificacionesAlumno", false, false, false, new String[]{}, 1, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");

            html +="     <h3>Actividades de la comisi&oacute;n</h3>\n";

            html +="       <table id=\"tablaCalificacionesAlumno\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";

            html += "<thead>";

            html +="        <tr>\n";
            html +="         <th >Actividad</th>\n";
            html +="         <th >Calificaci&oacute;n</th>\n";
            html +="         <th >Fecha Calificaci&oacute;n</th>\n";
            html +="         <th >Devoluci&oacute;n</th>\n";
            html +="        </tr>\n";

            html += "</thead>";

            // Notes of the current person in the current comision, sorted by activity, walked
            // through the Vector's Enumeration.
            Enumeration enumNotas = controlActividades.getNotas(pagina.getIdPersona(), pagina.getIdComision(), null, ORDENAR_POR.ACTIVIDAD, null).elements();

            hac = new HelperActividades(pagina);

            html += "<tbody>";

            while(enumNotas.hasMoreElements())
            {
                Nota nota = (Nota)enumNotas.nextElement();

                boolean mostrarNota = true;

                // A note whose individual grading state is NO_CORRESPONDE_ENTREGAR is left out of
                // the table entirely. A note with no individual grading, or with no state, is
                // still shown and gets the SIN_CALIFICAR default.
                if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getEstadoCalificacion()!=null && nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR)==0)
                {
                    mostrarNota = false;
                }

                if (mostrarNota)
                {
                    html +="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                    html +="       <td> "+nota.getActividad().getDescripcion()+" </td>\n";
                    // Students see SIN_CALIFICAR for an ungraded activity, whereas the teacher
                    // matrix uses NO_ENTREGO as the default for the same case.
                    html +="       <td> "+this.generarHTMLCalificacionActividad(nota ,nota.getCalificacionIndividual(),TIPOS_CALIFICACION.SIN_CALIFICAR)+" </td>\n";
                    // The date column shows '-' when there is no individual grading object, a case
                    // the null test above also allows.
                    html +="       <td> "+(nota.getCalificacionIndividual() != null ? Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion()) : "-") +" </td>\n";
                    html +="       <td> "+hac.generarHTMLDevolucion(nota)+" </td>\n";
                    html +="      </tr>\n";
                }
            }

            html += "</tbody>";

            html +="     </table>\n";

            html +="  </form>\n";

           // The devolution modal is appended once for the whole table, after the form, rather
           // than once per row.
           html +=hac.getHTMLVentanaModalDevolucion();

            // hac is committed before HelperExamen is created, so if the exam table throws, the
            // catch still calls rollback on the already committed hac as well as on he.
            hac.commit();

            he = new HelperExamen(pagina);

            html += "  <br/>\n"+
                    he.getHTMLTablaNotasAlumno();

            he.commit();
        }
        catch(Exception ex)
        {
            if (hac!=null)
            {
                hac.rollback();
            }

            if (he!=null)
            {
                he.rollback();
            }

            Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","generarHTMLCalificacionesAlumno");
        }

        return html;
    }

    /**
     * Writes the per-aula grades from controlCalificaciones to a file named after the aula in a
     * fixed folder. It returns the same rows as a printable HTML table with Apellido, Nombre and
     * Calificacion columns.
     */
    public String generartxtdeCalificacionesporAula(Long idAula,String nombreAula) throws Exception
    {
        String html = "";

        // Absolute folder that receives the export; the file name is the aula name plus '.rtf'.
        String carpetaArchivos = "D:\\SiatReloadedJyB\\Tomcat-5.0\\webapps\\siat2\\archivos\\archivos_rtf\\";

        String nombreArchivo = carpetaArchivos+nombreAula+".rtf";

        FileWriter fw = null;

        try {
                // The target's canonical path must start with the canonical folder path plus a
                // separator. An aula name that resolves elsewhere, such as one with '..\\'
                // segments, therefore raises IllegalArgumentException before any file is opened.
                // The separator is added only when missing, so a sibling folder whose name merely
                // begins with the same text is rejected too.
                File archivo = new File(nombreArchivo);
                String rutaCarpeta = new File(carpetaArchivos).getCanonicalPath();
                if (!archivo.getCanonicalPath().startsWith(rutaCarpeta.endsWith(File.separator) ? rutaCarpeta : rutaCarpeta + File.separator))
                {
                    throw new IllegalArgumentException("Nombre de aula no valido: "+nombreAula);
                }
                // FileWriter creates or overwrites the file, and all output goes through the
                // buffered PrintWriter. The content reaches the file when salArch is flushed or
                // closed.
                fw = new FileWriter(archivo);
                BufferedWriter bw = new BufferedWriter(fw);
                PrintWriter salArch = new PrintWriter(bw);

                html += "     <div id=\"tablaGriss\">\n";

                html +="  <form action=\"\" method=\"post\" name=\"resultadoDatosUsuariosporAula\" id=\"resultadoDatosUsuariosporAula\">\n";

                html +="   <table border=\"0\" cellspacing=\"0\" width=\"100%\">\n";

                html +="    <tr>\n";
                html +="     <th >Aula :   "+nombreAula+"</th>\n";
                html +="     <th ></th>\n";
                html +="    </tr>\n";

                html +="    <tr></tr>\n";

                html +="    <tr></tr>\n";

                html +="    <tr></tr>\n";

                html +="    <tr>\n";
                html +="     <th style=\"text-align: center;\">Apellido</th>\n";
                html +="     <th style=\"text-align: center;\">Nombre</th>\n";
                html +="     <th style=\"text-align: center;\">Calificacion</th>\n";
                html +="    </tr>\n";

                ResultSet calificacionporaula = null;

                // Columns are read by the labels apellido, nombre and Calificacion, so the query
                // behind this call must return those names.
                calificacionporaula =  controlCalificaciones.getDetalledeCalificacionesporAula(idAula,nombreAula);

                int filacalificacionaula = 0;

                String aul ="";
                String apell ="";
                String nom = "";
                String not = "";
                String mas = ";";


                // The file starts with the line 'AULA  :' followed by the aula name, then a line
                // holding one space, before the data rows.
                salArch.println("AULA"+" "+" "+":"+nombreAula);

                salArch.println(" ");

                // Each result row becomes one HTML table row and one file line. An empty ResultSet
                // leaves only the headers in both.
                while(calificacionporaula.next())
                {

                    filacalificacionaula++;

                    apell       = calificacionporaula.getString("apellido");

                    nom         = calificacionporaula.getString("nombre");

                    not         = calificacionporaula.getString("Calificacion");

                    html +="    <tr>\n";
                    html +="      <td align=\"center\"> "+apell +"</td>\n";
                    html +="      <td align=\"center\"> "+nom +"</td>\n";
                    html +="      <td align=\"center\"> "+not +"</td>\n";
                    html +="    </tr>\n";

                    // File lines are semicolon separated with a trailing semicolon; for example
                    // apellido A, nombre B and calificacion 8 give 'A;B;8;'. A null column is
                    // written as the text null by the string concatenation.
                    salArch.print(apell+mas+nom+mas+not+mas);
                    salArch.println();
                }

                // Closing the PrintWriter flushes its buffer and closes the BufferedWriter and
                // FileWriter beneath it.
                salArch.close();

                html += "  <input type=\"button\" name=\"imprimir\" value=\"Imprimir\" onclick=\"window.print();\">\n";

                html +="    </table>\n";

                html +="   </form>\n";

                html +="  </div>\n";
        }

        catch(Exception ex)
        {
            Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","generartxtdeCalificacionesporAula");
        }

        return html;
    }


    /**
     * Builds the teacher grade matrix for the current comision. It writes one header cell per
     * column and one row per student participant, or an info alert when there is nothing to list.
     */
    public String generarHTMLCalificacionesAula() throws Exception
    {
        String html = "";

        try{

            ControlGrupo  controlGrupo = null;

            controlGrupo = new ControlGrupo(persistencia);

            // Ordinary activities of the comision; their order here sets the order of the first
            // grade columns, in the header and in every row.
            Vector actividades = controlActividades.getActividades(pagina.getIdComision(), null, null, null, false);

            controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(), false);

            Vector<Actividad> actGrupales               = new Vector();

            Vector<Actividad> actGrupales_algunosGrupos = new Vector();

            Vector todasLasActividades = new Vector();

            // Exams of the aula. On a comision page, the comision's exams are appended to the same
            // Vector, so the aula's exams come first.
            Vector examenes = controlExamenes.getExamenes(pagina.getIdAula());

            if (pagina instanceof PaginaComision)
            {
                Vector examenes2 = controlExamenes.getExamenes(pagina.getIdComision());

                examenes.addAll(examenes2);
            }

            // The three group-activity lists are queried here for the header. todasLasActividades
            // serves only as a temporary; just the Enumerations are kept.
            todasLasActividades = getActividadesGrupales_TODOS_LOS_GRUPOS();

            Enumeration enumActividadGrupales = todasLasActividades.elements();

            todasLasActividades = getActividadesGrupales_ALGUNOS_GRUPOS();

            Enumeration enumActividadGrupales_algunos = todasLasActividades.elements();

            todasLasActividades = getActividadesGrupales_INDIVIDUALES();

            Enumeration enumActividadGrupales_individuales = todasLasActividades.elements();

            // The table is built when at least one of the five sources has an element. For
            // example, a comision with no activities or exams but one individual activity still
            // gets the table.
            if (!actividades.isEmpty() || !examenes.isEmpty() || enumActividadGrupales.hasMoreElements() || enumActividadGrupales_algunos.hasMoreElements()|| enumActividadGrupales_individuales.hasMoreElements())
            {
                ControlAula controlAula = new ControlAula(persistencia);

                // These hasMoreElements tests must run before the header loops below consume the
                // Enumerations, or all three would report false. The first two arguments are
                // isEmpty results, so they are true when the list is empty. The last three are
                // true when the list has entries.
                html+= this.generarHTMLInfoTablas(actividades.isEmpty(), examenes.isEmpty(), enumActividadGrupales.hasMoreElements(), enumActividadGrupales_algunos.hasMoreElements(), enumActividadGrupales_individuales.hasMoreElements());

                html += "<br><br><br>\n";

                html += jQueryUIPluginsTablas.getHTMLScriptTabla("calificacionesComision", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");

                // Rows come from the comision's participants of type ALUMNO, in the order
                // returned.
                Vector alumnos = controlAula.getPersonasParticipanteComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);

                Enumeration enumActividad = actividades.elements();

                html +=  pagina.getLogoEncabezadoImprimir();

                html +="<table id=\"calificacionesComision\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";

                html +="<thead>\n";

                html +=" <tr>\n";

                html +="   <th >Alumnos</th>\n";

                html +="   <th >DNI</th>\n";

                // Header columns follow a fixed order: ordinary activities, exams, activities for
                // all groups, activities for some groups, then individual activities. The cells of
                // each row below follow the same order, so changing one without the other puts
                // grades under the wrong headings.
                while (enumActividad.hasMoreElements()) {

                    Actividad actividad = (Actividad)enumActividad.nextElement();

                    html +="<th >"+actividad.getDescripcion()+"</th>\n";

                }

                Enumeration enumExamenes = examenes.elements();

                while (enumExamenes.hasMoreElements()) {

                    Examen examen = (Examen)enumExamenes.nextElement();

                    html +="<th class=\""+ESTILOS_CSS.FILA_TABLA_VERDE+"\">"+examen.getNombre()+"</th>\n";

                }

                int cont = 0;

                // These three loops exhaust their Enumerations. The row code then fetches the
                // lists again for each student instead of reusing them.
                while (enumActividadGrupales.hasMoreElements()) {

                    Actividad actividad = (Actividad)enumActividadGrupales.nextElement();

                    html +="<th class=\"gradeB\" title=\"Actividades para todos los grupos\" >"+actividad.getDescripcion()+"</th>\n";

                    cont++;

                }

                while (enumActividadGrupales_algunos.hasMoreElements()) {

                    Actividad actividad = (Actividad)enumActividadGrupales_algunos.nextElement();

                    html +="<th class=\"gradeB\" title=\"Actividades para algunos grupos\" >"+actividad.getDescripcion()+"</th>\n";

                    cont++;

                }

                while (enumActividadGrupales_individuales.hasMoreElements()) {

                    Actividad actividad = (Actividad)enumActividadGrupales_individuales.nextElement();

                    html +="<th class=\""+ESTILOS_CSS.FILA_TABLA_VIOLETA+"\" title=\"Actividades individuales\" >"+actividad.getDescripcion()+"</th>\n";

                    cont++;

                }

                html +="</tr>\n";

                html +="</thead>\n";

                html +="<tbody>\n";

                Enumeration enumAlumno = alumnos.elements();

                while (enumAlumno.hasMoreElements()) {

                    html +="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";

                    Persona alumno = (Persona)enumAlumno.nextElement();

                    html +="<td>"+alumno.getNombreYApellido()+"</td>\n";

                    html +="<td>"+alumno.getNumeroDoc()+"</td>\n";

                    // A fresh Enumeration is needed for each student because the previous one is
                    // exhausted after the first row.
                    enumActividad = actividades.elements();

                    while (enumActividad.hasMoreElements()) {

                        Actividad actividad = (Actividad)enumActividad.nextElement();

                        // A null result is shown as '-'. When a note exists but has no individual
                        // grading, the cell falls back to NO_ENTREGO.
                        Nota nota = controlActividades.getNota(alumno, actividad, pagina.getIdAula(),pagina.getIdComision(),null);

                        // The tooltip shows the individual grading date, or 'Sin Fecha
                        // Calificación' when there is no note or no individual grading.
                        html += "<td title=\"Calificado el: "+(nota != null && nota.getCalificacionIndividual() != null ? Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion()) : "Sin Fecha Calificaci\u00f3n")+"\" >\n";

                        if (nota != null) {

                            html += this.generarHTMLCalificacionActividad(nota, nota.getCalificacionIndividual(),TIPOS_CALIFICACION.NO_ENTREGO);
                        }
                        else
                        {
                            html +="-";
                        }

                        html +="</td>\n";
                    }

                    enumExamenes = examenes.elements();

                    while (enumExamenes.hasMoreElements()) {

                        Examen examen = (Examen)enumExamenes.nextElement();

                        // Active finished-exam record of this student for this exam; null means
                        // the student has no such record.
                        ExamenFinalizado rendimAlumno = controlExamenes.getExamenFinalizadoAlumnoActivo(alumno.getId(),examen.getId());

                        html +="          <td title=\"Calificado el: "+(rendimAlumno != null && rendimAlumno.getFechaCalificado() != null ? Utils.getStrSqlDate(rendimAlumno.getFechaCalificado()) : "Sin Fecha Calificaci\u00f3n")+"\" >\n";

                        html +="   <span title=\""+alumno.getNombreYApellido()+"\">\n";

                        // hoy is compared with exam end times, to tell a deadline that has passed
                        // from an exam still open.
                        Date hoy  = new Date();

                        if(rendimAlumno != null)
                        {
                            String aprob  =  "&nbsp;"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "green", "", "Aprobado");

                            String desaprob =  "&nbsp;"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.INCORRECTO, "red", "", "Desaprobado");

                            // A corrected exam shows the final mark. When the exam's passing mark
                            // is not zero, the approved icon is added if the mark reaches it and
                            // the failed icon otherwise. For example, a final mark of 7 against a
                            // passing mark of 6 gets the approved icon, while a passing mark of 0
                            // shows only the number.
                            if (rendimAlumno.getCorregido())
                            {
                                html +=rendimAlumno.getNotaFinal();

                                double notaAp = examen.getNota();

                                if(notaAp!=0)
                                {
                                    if (rendimAlumno.getNotaFinal()>=notaAp)
                                    {
                                        html  +=  aprob;
                                    }
                                    else
                                    {
                                        html  +=  desaprob;
                                    }
                                }
                            }
                            else
                            {
                                // Without an exam state, the cell depends only on reasignar.
                                // 'Norehacer' shows NO_ENTREGO and 'Rehacer' shows REHACER; any
                                // other value, including null, leaves the cell text empty.
                                if (rendimAlumno.getEstadoEx()==null)
                                {
                                    if (rendimAlumno.getReasignar() != null && rendimAlumno.getReasignar().compareTo("Norehacer")==0)
                                    {
                                        html +=TIPOS_CALIFICACION.NO_ENTREGO;

                                    }
                                    if (rendimAlumno.getReasignar() != null && rendimAlumno.getReasignar().compareTo("Rehacer")==0)
                                    {
                                        html +=TIPOS_CALIFICACION.REHACER;
                                    }
                                }
                                else
                                {
                                    // 'Finalizado' shows EN_CORRECCION, and the same exam falls
                                    // through the 'Incompleto' test without a match.
                                    if (rendimAlumno.getEstadoEx().compareTo("Finalizado")==0)
                                    {
                                        html +=TIPOS_CALIFICACION.EN_CORRECCION;
                                    }

                                    // An incomplete exam with no reassignment, or with
                                    // 'Norehacer', shows INCOMPLETO. Once the evaluation's end
                                    // time has passed, ' - ' and EN_CORRECCION are added. With
                                    // 'IncompletoRehacer' it shows REHACER instead.
                                    if (rendimAlumno.getEstadoEx().compareTo("Incompleto") == 0) {

                                        if (rendimAlumno.getReasignar() == null || rendimAlumno.getReasignar().compareTo("Norehacer") == 0) {

                                            html += TIPOS_CALIFICACION.INCOMPLETO;

                                            if (rendimAlumno.getEvaluacion().getFechaHoraFin().before(hoy)) {

                                                html += " - " + TIPOS_CALIFICACION.EN_CORRECCION;

                                            }
                                        }

                                        if (rendimAlumno.getReasignar() != null && rendimAlumno.getReasignar().compareTo("IncompletoRehacer") == 0)
                                        {
                                            html += TIPOS_CALIFICACION.REHACER;

                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            // With no record at all, the exam's own end time decides. Once it has
                            // passed the cell shows NO_ENTREGO; before that it shows
                            // SIN_CALIFICAR.
                            if(examen.getFechaHoraFin().before(hoy))
                            {
                                html+=TIPOS_CALIFICACION.NO_ENTREGO;
                            }
                            else
                            {
                                html+=TIPOS_CALIFICACION.SIN_CALIFICAR;
                            }
                        }

                        html +="</span>\n";

                        html +="</td>\n";

                    }

                    // Each student triggers a new query for the activities for all groups. When
                    // the note lookup returns null, the cell is shown as NP, with a tooltip saying
                    // the student does not belong to the groups.
                    todasLasActividades = getActividadesGrupales_TODOS_LOS_GRUPOS();

                    Nota nota =  null;

                    enumActividadGrupales = todasLasActividades.elements();

                    while (enumActividadGrupales.hasMoreElements()) {

                        Actividad actividad = (Actividad)enumActividadGrupales.nextElement();

                        nota = controlActividades.getNota(alumno.getId(), actividad.getId());

                        if(nota!=null)
                        {
                            html += "<td title=\"Actividades para todos los grupos. Calificado el: "+(nota != null && nota.getCalificacionIndividual() != null ? Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion()) : "Sin Fecha Calificaci\u00f3n")+"\" >\n";

                            // Group cells join two gradings as 'group - individual'. The group
                            // grading defaults to SIN_CALIFICAR and the individual one to
                            // NO_ENTREGO, so a note with neither reads SIN_CALIFICAR - NO_ENTREGO.
                            html += this.generarHTMLCalificacionActividad(nota, nota.getCalificacionGrupal(),TIPOS_CALIFICACION.SIN_CALIFICAR);

                            html += " - ";

                            html += this.generarHTMLCalificacionActividad(nota, nota.getCalificacionIndividual(),TIPOS_CALIFICACION.NO_ENTREGO);

                            html+="</td>\n";
                        }
                        else
                        {
                            html+= "<td title=\"No Pertenece (NP) a los grupos que integra\" >NP</td>\n";
                        }
                    }

                    // Activities for some groups use the same cell layout as activities for all
                    // groups; only the tooltip text differs.
                    todasLasActividades = getActividadesGrupales_ALGUNOS_GRUPOS();

                    enumActividadGrupales = todasLasActividades.elements();

                    while (enumActividadGrupales.hasMoreElements()) {

                        Actividad actividad = (Actividad)enumActividadGrupales.nextElement();

                        nota = controlActividades.getNota(alumno.getId(), actividad.getId());

                        if (nota!=null)
                        {
                            controlActividades.getValoresTipoCalificacion(nota.getActividad().getTipoCalificacion().getId());

                            html += "<td title=\"Actividades para algunos grupos. Calificado el: "+(nota != null && nota.getCalificacionIndividual() != null ? Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion()) : "Sin Fecha Calificaci\u00f3n")+"\" >\n";

                            html += this.generarHTMLCalificacionActividad(nota, nota.getCalificacionGrupal(),TIPOS_CALIFICACION.SIN_CALIFICAR);

                            html += " - ";

                            html += this.generarHTMLCalificacionActividad(nota, nota.getCalificacionIndividual(),TIPOS_CALIFICACION.NO_ENTREGO);

                            html += "</td>\n";

                        }
                        else
                        {
                            html+="<td title=\"No Pertenece (NP) a los grupos que integra\" >NP</td>\n";
                        }
                    }

                    // Individual-only activities show just the individual grading, and '-' rather
                    // than NP when the student has no note.
                    todasLasActividades = getActividadesGrupales_INDIVIDUALES();

                    enumActividadGrupales = todasLasActividades.elements();

                    while (enumActividadGrupales.hasMoreElements()) {

                        Actividad actividad = (Actividad)enumActividadGrupales.nextElement();

                        nota = controlActividades.getNota(alumno.getId(), actividad.getId());

                        if (nota!=null)
                        {
                            html += "<td title=\"Actividad Individual. Calificado el: "+(nota != null && nota.getCalificacionIndividual() != null ? Utils.getStrSqlDate(nota.getCalificacionIndividual().getFechaCalificacion()) : "Sin Fecha Calificaci\u00f3n")+"\" >\n";

                            html += this.generarHTMLCalificacionActividad(nota, nota.getCalificacionIndividual(),TIPOS_CALIFICACION.NO_ENTREGO);

                            html+="</td>\n";
                        }
                        else
                        {
                            html+="<td title=\"Actividad Individual\">-</td>\n";
                        }
                    }

                    html +="</tr>\n";
                }

                html +=" </tbody>\n";

                html +="</table>\n";

            }
            else
            {
                // Reached when the comision has no activities, no exams and no group or individual
                // activities of any kind.
                html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay calificaciones para mostrar");
            }
        }
        catch(Exception ex)
        {
            Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","generarHTMLCalificacionesAula");
        }

        return html;
    }

    /**
     * Este metodo obtiene solo aquellas actividades grupales realizadas
     * siempre por todos los grupos del aula
     */
    private Vector getActividadesGrupales_TODOS_LOS_GRUPOS() throws Exception
    {
        // Each of the three lookups builds its own ControlActividadesGrupo on the shared
        // persistencia and runs its query on every call. The teacher matrix calls each one once
        // for the header and once per student.
        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);

        Vector actividadesGrupales  = new Vector();

        actividadesGrupales = controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(), pagina.getIdComision(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES);

        return actividadesGrupales;
    }

    /***
     * Este metodo obtiene solo aquellas actividades grupales realizadas
     * por algunos grupos del aula
     */
    private Vector getActividadesGrupales_ALGUNOS_GRUPOS() throws Exception
    {
        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);

        Vector actividadesGrupales = new Vector();

        // Differs from the previous lookup only in asking for ALGUNAS_ACTIVIDADES_GRUPALES.
        actividadesGrupales = controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(), pagina.getIdComision(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES);

        return actividadesGrupales;
    }

    /***
     * Este metodo obtiene solo aquellas actividades realizadas
     * individualmente por algunos alumnos
     */
    private Vector getActividadesGrupales_INDIVIDUALES() throws Exception
    {
        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);

        Vector actividadesGrupales = new Vector();

        // The only lookup of the three that passes INDIVIDUAL rather than GRUPAL, paired with
        // ALGUNAS_ACTIVIDADES_INDIVIDUALES.
        actividadesGrupales = controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(), pagina.getIdComision(),TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES);

        return actividadesGrupales;
    }

    /**
     * Builds the floating legend shown above the matrix; an entry appears only for column kinds
     * that have at least one column. The exam flag is negated, so false means exams exist.
     */
    private String generarHTMLInfoTablas(boolean actividades_es_vacio, boolean examen_es_vacio, boolean grupales, boolean grupales_algunos, boolean individuales)
    {
        String html =  "";

        html +="<div style=\"float:right;\">\n";

        html +="<ul class=\"leyendaDestacada\">\n";

        if (examen_es_vacio==false)
        {
            html+= "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Examen</label></li>\n";
        }

        // Activities for all groups and for some groups share a single legend entry.
        if (grupales||grupales_algunos)
        {
            html+= "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Actividad grupal</label></li>\n";
        }

        if (individuales)
        {
            html+= "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Actividad solo para algunos alumnos</label></li>\n";
        }

        html +="</ul>\n";

        html +="</div>\n";

        return html;
    }

    /**
     * Renders one grading as text: the state name, then ' / ' and the mark, then an approved or
     * failed icon when the activity has a passing mark. notaPorDef is used when califAct is null
     * or has no state. The nota argument supplies the activity, whose grading type and passing
     * mark decide the format.
     */
    public String generarHTMLCalificacionActividad(Nota nota, CalificacionActividad califAct, String notaPorDef) throws Exception
    {
        String calif  = "";

        String aprob  =  "&nbsp;"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "green", "", "Aprobado");

        String desaprob =  "&nbsp;"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.INCORRECTO, "red", "", "Desaprobado");

        HelperActividades ha  = null;

        try
        {
            // A HelperActividades is created on each call for the approval checks. It is committed
            // before returning, or rolled back if anything throws.
            ha  = new HelperActividades(pagina);

            if (califAct!=null)
            {
                if (califAct.getEstadoCalificacion()!=null)
                {
                    calif +=califAct.getEstadoCalificacion().getNombre();

                    // For the ABIERTA grading type, the free-text mark is added when it is not
                    // empty; for example, state E and mark 8 give 'E / 8'. For other types, the
                    // name of the selected value is added unless it is SIN_CALIFICAR.
                    if (nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0)
                    {
                        if (califAct.getNota()!=null && califAct.getNota().compareTo("")!=0)
                        {
                            calif +=" / "+califAct.getNota();
                        }
                    }
                    else
                    {
                        if (califAct.getValorCalificacion()!=null && califAct.getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)
                        {
                            calif +=" / "+califAct.getValorCalificacion().getNombre();
                        }
                    }
                }
                else
                {
                    // A grading with no state shows the default text, but the approval icon below
                    // can still be added after it.
                    calif+=notaPorDef;
                }

                //Verifico si la actividad tiene una nota de aprobacion asignada
                if (nota.getActividad().getNotaAprobar()!=null)
                {
                    //Si la actividad tiene nota minima de aprobacion verifico si el valor de la nota recibido tiene que
                    //mostrar el estado si fue aprobado o no la actividad.
                    if (ha.mostrarAprobadaActividad(califAct.getValorCalificacion(), nota.getActividad()))
                    {
                        // HelperActividades decides from the grading value and the activity
                        // whether to show an icon and which one, whether or not the grading has a
                        // state.
                        if (ha.estaAprobadaActividad(califAct.getValorCalificacion(), nota.getActividad()))
                        {
                            calif+=" "+aprob ;
                        }
                        else
                        {
                            calif+=" "+desaprob ;
                        }
                    }
                }
            }
            else
            {
                // A missing grading shows only the default text, with no approval icon.
                calif+=notaPorDef;
            }

            ha.commit();
        }
        catch(Exception ex)
        {
            if (ha!=null)
            {
                ha.rollback();
            }

            Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","generarHTMLCalificacionActividad");
        }

        return calif;
    }
}
