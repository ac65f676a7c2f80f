/*
 * Updates the public information of a composite classroom: its description text, its schedule
 * entries and its syllabus with attached files. It also deletes or reorders those pieces. Each
 * modifying method first resolves the classroom through ControlAula's participant lookup for the
 * given classroom and person, then changes persisted objects in place and stamps today's date as
 * the modification date. Most methods hand caught exceptions to Utils.generarExcepcion, with an
 * empty-string or partial fallback return after it.
 */
package server.informacion;

import comun.constantes.ARCHIVO_DE;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TEXTOS;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Horario;
import persistencia.dominio.Persona;
import persistencia.dominio.Programa;

import server.Control;
import server.aula.ControlAula;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;

public class ControlInformacion extends Control {

    /**
     * The persistence handle stored here is the only state shared by every method of this class.
     */
    public ControlInformacion(Persistencia p) {
        persistencia = p;
    }

    /**
     * The cast assumes the participant's classroom is an AulaCompuesta; any other type throws and
     * ends in the catch block.
     */
    public String modificarInformacionAulaDescripcion(Long idAula, Long idPersona, String informacion,
                                                      boolean borrador, boolean publico) throws Exception {
        try {
            ControlAula controlAula = new ControlAula(persistencia);
            AulaCompuesta aula = (AulaCompuesta) controlAula.getParticipante(idAula, idPersona).getAula();

            // Null becomes empty so the line-break and quote stripping always receives a string.
            informacion = (informacion == null) ? "" : informacion;
            informacion = ManejoString.eliminarEnterYComillas(informacion);
            aula.setInfoBorrador(borrador);
            aula.setInformacion(informacion);
            aula.setInformacionPublicaInscOnline(publico);
            aula.setFechaModifInformacion(Utils.hoySqlDate());

            return (TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarInformacion");
            return ("");
        }
    }

    /**
     * The arrays are parallel and are read at the same index i, so every array must have at least
     * tipos.length entries. Null tipos skips the loop but still sets the publicity flag and the
     * date.
     */
    public String modificarInformacionAulaHorarios(Long idAula, Long idPersona, String[] idsHorarios,
                                                   String[] tipos, String[] descs, String[] resps,
                                                   String[] dias, String[] horas, String[] aulas, boolean publico) throws Exception {
        try {
            ControlAula controlAula = new ControlAula(persistencia);
            AulaCompuesta aula = (AulaCompuesta) controlAula.getParticipante(idAula, idPersona).getAula();
            aula.setInformacionPublicaInscOnline(publico);

            // Se actualizan los horarios existentes y se crean los que no existen
            if (tipos != null) {
                // Position in the arrays becomes the display order, so three rows get orders 1, 2
                // and 3.
                for (int i = 0; i < tipos.length; i++) {
                    Horario horario;
                    // idsHorarios[i] must parse as a Long; a non-numeric id throws
                    // NumberFormatException, which is caught. An id with no stored Horario
                    // produces a new one.
                    if (persistencia.existeObjetoPorId("persistencia.dominio.Horario", new Long(idsHorarios[i])))
                        horario = (Horario) persistencia.getObjectoPorId("persistencia.dominio.Horario", new Long(idsHorarios[i]));
                    else {
                        horario = new Horario();
                        // A new Horario is made persistent first, then filled by the same setters
                        // as an existing one.
                        persistencia.hacerPersistente(horario);
                    }
                    horario.setAulaCompuesta(aula);
                    horario.setTipo(tipos[i]);
                    horario.setAulaPab(aulas[i]);
                    horario.setDescripcion(descs[i]);
                    horario.setHorario(horas[i]);
                    horario.setDia(dias[i]);
                    horario.setResponsable(resps[i]);
                    horario.setOrden(i + 1);
                }
            }
            aula.setFechaModifInformacion(Utils.hoySqlDate());
            return (TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarInformacion");
            return ("");
        }
    }

    /**
     * The title, description and publicity flag are set before the files are stored. A storage
     * failure therefore returns ERROR_AL_GRABAR with those changes already applied to the objects.
     */
    public String modificarInformacionAulaPrograma(Long idAula, Long idPersona, String tituloProg, String descrProg,
                                                   Vector archivosTmp, String pathArchivos, boolean publicoInscr) throws Exception {
        try {
            ControlAula controlAula = new ControlAula(persistencia);
            AulaCompuesta aula = (AulaCompuesta) controlAula.getParticipante(idAula, idPersona).getAula();
            aula.setInformacionPublicaInscOnline(publicoInscr);

            Programa programa;
            // A classroom without a syllabus gets a new persisted Programa linked to it, so later
            // calls reuse the same one.
            if (aula.getPrograma() == null) {
                programa = new Programa();
                persistencia.hacerPersistente(programa);
                aula.setPrograma(programa);
            } else
                programa = aula.getPrograma();
            programa.setTitulo(tituloProg);
            programa.setDescripcionOnLine(descrProg);

            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
            Vector resultados = controlMultiplesAdjuntos.almacenaryVersionarMultiplesAdjuntosNuevo(archivosTmp, persona,
                    pathArchivos, "", ARCHIVO_DE.INFORMACION);

            // The result Vector holds the set of new Archivo objects at index 0 and a boolean as a
            // String at index 1.
            Set archivosAdjuntos = (Set) resultados.elementAt(0);
            // parseBoolean yields true only for "true" in any letter case; anything else,
            // including null, counts as a failed store.
            boolean almacenado = Boolean.parseBoolean((String) resultados.elementAt(1));

            if (!almacenado) {
                return (TEXTOS.ERROR_AL_GRABAR);
            }
            // New attachments are added to the existing set, so earlier files stay attached to the
            // syllabus.
            if (archivosAdjuntos.size() > 0) {
                Set adjs = programa.getArchivos();
                adjs.addAll(archivosAdjuntos);
                programa.setArchivos(adjs);
            }
            aula.setFechaModifInformacion(Utils.hoySqlDate());
            return (TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarInformacion");
            return ("");
        }
    }

    /**
     * Matches the attachment by id among the syllabus files. For each version it launches a
     * removal command without waiting, then does the same for the main file before detaching and
     * deleting it. If no id matches, f stays null and the later getPath call throws into the catch
     * block.
     */
    public void eliminarAdjuntoDePrograma(Long idPrograma, Long idArchivo) throws Exception {
        try {
            String sentencia;
            Programa programa = (Programa) persistencia.getObjectoPorId("persistencia.dominio.Programa", idPrograma);
            Set adjuntos = programa.getArchivos();
            Iterator it = adjuntos.iterator();
            Archivo f = null;
            while (it.hasNext()) {
                Archivo arch = (Archivo) it.next();
                // compareTo compares the Long values rather than object identity.
                if (arch.getId().compareTo(idArchivo) == 0) { // idArchivo es Long (obj)
                    Set versiones = arch.getArchivosVersionados();
                    f = arch;
                    Iterator itVers = versiones.iterator();
                    while (itVers.hasNext()) {
                        ArchivoVersionado aV = (ArchivoVersionado) itVers.next();
                        // The command is ELIMINAR_RM followed by the file's directory and the
                        // version's name, separated by spaces.
                        sentencia = SCRIPT_BASH.ELIMINAR_RM + " " + f.getPath() + " " + aV.getNombre();
                        ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
                    }
                }
            }
            //se quita el archivo comun
            sentencia = SCRIPT_BASH.ELIMINAR_RM + " " + f.getPath() + " " + f.getNombre();
            ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
            programa.getArchivos().remove(f);
            persistencia.deletePersistente(f);
            return;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarInformacion");
            return;
        }
    }

    /**
     * The whole vector goes to deletePersistente in one call. Exceptions are not caught here.
     */
    public void eliminarHorariosAula(Vector hElim) {
        persistencia.deletePersistente(hElim);
    }

    /**
     * Vector position k becomes order k+1. For example, ["7","3"] gives Horario 7 order 1 and
     * Horario 3 order 2. Elements are read through toString, so Long or String ids both work.
     */
    public Vector reordenarHorariosAula(Vector idsHorarios) throws Exception {
        Vector horariosReord = new Vector();
        try {
            // Inicializo los horarios con el nuevo orden
            for (int k = 0; k < idsHorarios.size(); k++) {
                Long idHor = new Long(idsHorarios.elementAt(k).toString());
                Horario hor = (Horario) persistencia.getObjectoPorId("persistencia.dominio.Horario", idHor);
                hor.setOrden(k + 1);
                horariosReord.add(hor);
            }
            return horariosReord;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarInformacion");
            // On failure the vector holds only the horarios reordered before the error.
            return horariosReord;
        }
    }

}
