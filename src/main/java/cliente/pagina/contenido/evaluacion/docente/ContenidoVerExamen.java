/*
 * Builds the HTML for a pop-up page that shows one evaluation (a cuestionario, examen or
 * autoexamen) in a view chosen by request parameters. getVista reads the evaluation id, the
 * "exAutoex" kind flag and the "vistaEvaluacion" mode, and appends markup from three helper
 * objects. It wraps the result in the pop-up structure and commits all three helpers, or rolls
 * them all back and returns an error report if anything throws. getTitulo derives the same kind
 * label, optionally adding an evaluation title and the current date and time. codJS_Reloj emits a
 * countdown script for timed exams.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperAutoexamen;
import helpers.evaluacion.HelperCuestionario;
import helpers.evaluacion.HelperEvaluacion;
import helpers.evaluacion.HelperExamen;

import utils.Utils;

public class ContenidoVerExamen extends VistaContenido {

    public ContenidoVerExamen() {
    }

    protected String getSubcarpetaRecurso() {
        // Appends a trailing slash so callers can concatenate a file name directly after the
        // subfolder.
        return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
    }

    public ContenidoVerExamen(Pagina pagina) {
        super(pagina);
        // Write permission is granted only when the permission looked up for this view's resource
        // compares equal to ESCRITURA; any other level leaves it false.
        setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
    }

    @Override
    public String getNombreRecurso() {
        // Also the key the constructor uses for the permission lookup.
        return RECURSOS.EVALUACIONES;
    }

    public String getHTMLVista() {
        // Always empty; the rendered page comes from getVista.
        return "";
    }

    public String getVista() {
        String html = "";
        // All three helpers are created before the try block, so the catch can roll back each of
        // them whichever step failed.
        HelperExamen helperEx = new HelperExamen(getPagina());
        HelperAutoexamen helperAu = new HelperAutoexamen(getPagina());
        HelperCuestionario helperC = new HelperCuestionario(getPagina());
        try {
            Long idEvaluacion = null;

            String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);

            // The id stays null when the parameter is absent; non-numeric text makes the Long
            // constructor throw NumberFormatException, which ends in the catch below.
            if (idEval != null) {
                idEvaluacion = new Long(idEval);
            }

            String esEx = getPagina().getParameter("exAutoex");
            String vistaEx = getPagina().getParameter("vistaEvaluacion");

            String titulo = "";
            boolean esCuest = false;
            // "exAutoex" has three recognised states: absent means cuestionario, "true" means
            // examen, "false" means autoexamen. Any other value leaves the title empty and both
            // esCuest and esExamen false, so the branches below handle it as an autoexamen.
            if (esEx == null) {
                esCuest = true;
                titulo = TEXTOS.VER_CUESTIONARIO;
            }
            boolean esExamen = false;
            if (esEx != null && esEx.compareTo("true") == 0) {
                esExamen = true;
                titulo = TEXTOS.VER_EXAMEN;
            }
            if (esEx != null && esEx.compareTo("false") == 0) {
                esExamen = false;
                titulo = TEXTOS.VER_AUTOEXAMEN;
            }
            html += " <div style=\"padding:3px;background:white;\">\n";
            html += "       <h1>" + titulo + "</h1>\n";
            // vistaEx is not null-checked, so a request without "vistaEvaluacion" throws
            // NullPointerException and gets the error report. Each mode test is a separate if
            // against a distinct literal, so at most one matches; an unknown mode yields only the
            // heading inside the wrapper.
            if (vistaEx.compareTo("DocenteLectura") == 0) {
                if (esEx == null) {
                    html += helperC.getHTMLVerCuestionarioLectura(idEvaluacion);
                    ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Visualizando Cuestionario Modo lectura");
                } else {
                    if (esExamen) {
                        html += helperEx.getHTMLVerExamenLectura(idEvaluacion);
                        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Visualizando Examen Modo lectura");
                    } else {
                        html += helperAu.getHTMLVerAutoexamenLectura(idEvaluacion);
                        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Visualizando Autoexamen Modo lectura");
                    }
                }
            }
            if (vistaEx.compareTo("Docente") == 0) {
                if (esEx == null) {
                    html += helperC.getHTMLVerCuestionario(idEvaluacion);
                } else {
                    // Exams and autoexamenes share this helperEx call and differ only by the
                    // esExamen flag.
                    html += helperEx.getHTMLVerExamen(idEvaluacion, esExamen);
                }
            }
            if (vistaEx.compareTo("Alumno") == 0) {
                if (!esCuest) {
                    // Any value of "guardarEx", even an empty one, switches from showing the blank
                    // evaluation to the helperEx realization view, for both exams and
                    // autoexamenes.
                    String guardarDatos = getPagina().getParameter("guardarEx");
                    if (guardarDatos == null) {
                        if (esExamen) {
                            html += helperEx.getHTMLMostrarExamen(idEvaluacion, null, false);
                        } else {
                            html += helperAu.getHTMLMostrarAutoexamen(idEvaluacion, null, false);
                        }
                    } else {
                        html += helperEx.getHTMLRealizacionExamDocente(idEvaluacion, esExamen);
                    }


                } else {
                    // In this mode a cuestionario is shown through its own helper, whatever
                    // "guardarEx" holds.
                    html += helperC.getHTMLMostrarCuest(idEvaluacion, null, false);

                }
            }
            if (vistaEx.compareTo("RespuestasAlumno") == 0) {
                // This mode takes its id from ID_EXFIN, not ID_EVALUACION. If the parameter is
                // missing, new Long(null) throws NumberFormatException and the catch handles it.
                String idExFin = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
                html += helperEx.getHTMLVerComparacionRespuestasAlumno(new Long(idExFin), "Docente", true);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Visualizando Respuestas de un Alumno");
            }
            if (vistaEx.compareTo("VistaPreviaPreguntaCF") == 0) {
                html += helperEx.getHTMLVistaPreviaPregCF();
            }
            if (vistaEx.compareTo("VistaPreviaPreguntaAT") == 0) {
                html += helperEx.getHTMLVistaPreviaPregAT();
            }
            if (vistaEx.compareTo("VistaPreviaPreguntaFT") == 0) {
                html += helperEx.getHTMLVistaPreviaPregFT();
            }
            if (vistaEx.compareTo("VistaPreviaGuardarEstadAnonimasCuestionario") == 0) {
                html += helperC.getHTMLVistaPreviaGuardarCopiaEstadisticasAnonimas(idEvaluacion);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Guardando Estadisticas Anonimas de un Cuestionario");
            }
            if (vistaEx.compareTo("VistaPreviaGuardarEstadPublicasCuestionario") == 0) {
                html += helperC.getHTMLVistaPreviaGuardarCopiaEstadisticasPublicas(idEvaluacion);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Guardando Estadisticas Publicas de un Cuestionario");
            }
            if (vistaEx.compareTo("RespuestasCuestionario") == 0) {
                html += helperC.getHTMLVerRespuestasCuestionario(idEvaluacion);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Alumno Visualizando Respuestas de un Cuestionario");
            }
            if (vistaEx.compareTo("RespuestasAutoexamen") == 0) {
                html += helperAu.getHTMLVerRespuestasAutoexamen(idEvaluacion);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Alumno Visualizando Respuestas de un Autoexamen");
            }

            // This mode and "SoloRespuestasExamen" below make the same call and differ only in the
            // final boolean, with or without comparison.
            if (vistaEx.compareTo("RespuestasExamenCC") == 0) {
                html += "<h4>Respuestas</h4>\n";
                html += helperEx.getHTMLVerComparacionRespuestasAlumno(idEvaluacion, "Alumno", true);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Alumno Visualizando Respuestas de un Examen, con Comparaci\u00f3n");
            }
            if (vistaEx.compareTo("SoloRespuestasExamen") == 0) {
                html += "<h4>Respuestas</h4>\n";
                html += helperEx.getHTMLVerComparacionRespuestasAlumno(idEvaluacion, "Alumno", false);
                ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Alumno Visualizando Respuestas de un Examen, sin Comparaci\u00f3n");
            }
            if (vistaEx.compareTo("EvaluacionCompletaAlumno") == 0) {
                // The evaluation type is passed to the helper exactly as the request supplied it,
                // possibly null.
                String tipoEval = getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
                html += helperEx.getHTMLVistaPreviaExamenCompleto(idEvaluacion, tipoEval);
            }
            html += "   </div>\n";
            // Wrapping happens after the closing div, so the whole body, heading included, goes
            // inside the pop-up structure.
            html = getPagina().getEstructuraHTMLVistaPopUp(html);
            // Commits are reached only when every helper call above returned without throwing.
            helperEx.commit();
            helperAu.commit();
            helperC.commit();
            return html;
        } catch (Exception ex) {
            ex.printStackTrace();
            // All three helpers roll back, even those that were never used in the chosen mode.
            helperEx.rollback();
            helperAu.rollback();
            helperC.rollback();
            // Returns the error markup in place of the page, so the caller always receives a
            // String.
            return utils.Utils.informarExcepcion(getPagina(), ex,
                    getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false);
        }
    }

    @Override
    public String getTitulo() {
        String esEx = getPagina().getParameter("exAutoex");
        String titulo = "";
        // Uses the same three-state rule as getVista; an unrecognised "exAutoex" value gives an
        // empty label.
        if (esEx == null) {
            titulo = TEXTOS.VER_CUESTIONARIO;
        } else {
            if (esEx != null && esEx.compareTo("true") == 0) {
                titulo = TEXTOS.VER_EXAMEN;
            }
            if (esEx != null && esEx.compareTo("false") == 0) {
                titulo = TEXTOS.VER_AUTOEXAMEN;
            }
        }

        String tituloGuardar = getPagina().getParameter("tituloEvalGuardar");
        // "tituloEvalGuardar" carries an evaluation id, which obtenerTitulo parses as a Long. For
        // example, label L and parameter "42" give L, a space, the helper's title for evaluation
        // 42, a space, then the current date and time.
        if (tituloGuardar != null) {
            titulo += " " + obtenerTitulo(titulo, tituloGuardar) + " " + Utils.hoyFechaHoraString();
        }
        return titulo;
    }

    /**
     * Returns the helper's title for the given id. Any failure, including a non-numeric id, rolls
     * the helper back and returns an empty string, so getTitulo never throws from here.
     */
    public String obtenerTitulo(String titulo, String idEval) {
        HelperEvaluacion hEval = new HelperEvaluacion(getPagina());
        String html = "";
        try {
            html += hEval.getTituloEvaluacion(titulo, new Long(idEval));
            hEval.commit();
        } catch (Exception ex) {
            hEval.rollback();
        }
        return html;
    }

    @Override
    protected String getNombrePagina() {
        // The page name this view is served under.
        return "verexamen.jsp";
    }

    @Override
    public String getTituloLink() {
        // Null means no link title for this view.
        return null;
    }

    /**
     * Returns an empty string unless esExamen is true. The script keeps hr, min and seg as page
     * globals. Each second, timer1 writes them zero-padded into form1's time1 to time3 fields and
     * then decrements with borrow; for example, 1:00:00 becomes 0:59:59. When all three reach zero
     * it submits the EntregarExamen form. When the countdown exactly equals hrAdv:minAdv:segAdv,
     * it writes that time into 'tpoRestante' and shows 'mensajeTopAdvertencia'.
     */
    public String codJS_Reloj(boolean esExamen, int hr, int min, int seg, int hrAdv, int minAdv, int segAdv) {
        String retorno = "";
        if (esExamen) {
            // The host page must contain form1 with time1, time2 and time3, a form named
            // EntregarExamen, and elements with ids tpoRestante and mensajeTopAdvertencia, or the
            // script's DOM accesses fail.
            retorno += "\n<script type=\"text/javascript\">\n"
                    + "function popUpAdv(URL, nombre) {\n"
                    + "\twindow.open(URL, nombre, 'toolbar=0,Scrollbars=NO,location=0,statusbar=0,menubar=0,"
                    + "resizable=0,width=200,height=150,left=300,top=150,dependent=yes');\n}\n"
                    + "hr=" + hr + "\n"
                    + "min=" + min + "\n"
                    + "seg=" + seg + "\n"
                    + "hrAdv=" + hrAdv + "\n"
                    + "minAdv=" + minAdv + "\n"
                    + "segAdv=" + segAdv + "\n"
                    + "function timer1(){\n"
                    + "if(hr>9) document.form1.time1.value=hr;\n"
                    + "else document.form1.time1.value='0'+hr;\n"
                    + "if(min>9) document.form1.time2.value=min;\n"
                    + "else document.form1.time2.value='0'+min;\n"
                    + "if(seg>9) document.form1.time3.value=seg;\n"
                    + "else document.form1.time3.value='0'+seg;\n"
                    + "if((hr<=0) && (min <=0) &&(seg<=0)) {\n"
                    + "\tclearInterval();"
                    + "   document.EntregarExamen.submit(); "
                    + "}\n"
                    + "else{\n"
                    + "\tif(seg>0) {\n"
                    + "\t\tseg--;\n"
                    + "\t} else { \n"
                    + "\t\tseg =59;\n"
                    + "\t\tif(min > 0) {\n"
                    + "\t\t\tmin--;\n"
                    + "\t\t} else {\n"
                    + "\t\t\tmin=59;\n"
                    + "\t\t\thr--;\n"
                    + "\t\t}\n"
                    + "\t}\n"
                    + "   if((hr==hrAdv) && (min==minAdv) && (seg==segAdv)){\n"
                    + "      document.getElementById('tpoRestante').innerHTML=\""
                    + Utils.getHoraString(hrAdv, minAdv, segAdv) + "\";\n"
                    + "      document.getElementById('mensajeTopAdvertencia').style.display='block';\n"
                    + "   }\n"
                    + "}\n"
                    + "}\n"
                    + "setInterval(\"timer1()\",1000);\n"
                    + "</script>\n";
        }
        return retorno;
    }

    @Override
    public String getTeclaAccesoRapido() {
        // Empty means no keyboard shortcut for this view.
        return "";
    }

    @Override
    public String getNombreHerramienta() {
        // The tool name is the evaluations type, which matches the resource used for permissions.
        return TIPO_RECURSO.EVALUACIONES;
    }
}
