package server.material;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.Aula;
import persistencia.dominio.Biblioteca;
import persistencia.dominio.Carpeta;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Enlace;
import persistencia.dominio.Material;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaArchivoCompartida;

import server.Control;
import server.aula.ControlAula;
import server.general.ControlGeneral;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;

/**
 * Folders and files of course and personal materials, kept both on disk and as persistent objects,
 * plus course links, bibliography, sharing and download counts. Disk paths are built from the
 * nombre values of the folder chain, with the root folder's name left out.
 */
public class ControlMaterial extends Control {
    private boolean ultimo;
    private int cantidadTotalMensajes;
    /**
     * Set to true by the copy and move helpers and read at the end of pegarCarpetaYOArchivo to
     * choose its message.
     */
    boolean alMenosUnMaterialSeMovioOCopio = false;

    public ControlMaterial(Persistencia persistencia) {
        super();
        this.persistencia = persistencia;
    }

    /**
     * getMaterialesNuevosCargados hands getConexionSQL() to ControlGeneral, so that method uses
     * the connection set here.
     */
    public ControlMaterial(Persistencia persistencia, Connection conexion) {
        super();
        this.persistencia = persistencia;
        this.conexionSQL = conexion;
    }

    /**
     * 0. RECUPERO LOS MATERIALES RELACIONADOS AL CURSO: CARPETAS Y ARCHIVOS
     */
    public Material getMaterial(Long idMaterial) throws Exception {
        return (Material) persistencia.getObjectoPorId("persistencia.dominio.Material", idMaterial);
    }

    public Carpeta getCarpeta(Long idCarpeta) throws Exception {
        return (Carpeta) persistencia.getObjectoPorId("persistencia.dominio.Carpeta", idCarpeta);
    }

    public MiMaterial getMiMaterial(Long idCarpeta) throws Exception {
        return (MiMaterial) persistencia.getObjectoPorId("persistencia.dominio.MiMaterial", idCarpeta);
    }

    /**
     * Recupero todos los links (bibliotecas) actuales del curso o aula con
     * identificacion idAula
     *
     * @param idAula
     * @return Vector con las bibliotecas.
     * @throws Exception
     */
    public Vector getBibliotecas(Long idAula) throws Exception {
        return getLinks("persistencia.dominio.Biblioteca", idAula);
    }

    /**
     * Recupero todos los enlaces actuales del curso o aula con identificacion
     * idAula
     *
     * @param idAula
     * @return Vector con los enlaces.
     * @throws Exception
     */
    public Vector getEnlaces(Long idAula) throws Exception {
        return getLinks("persistencia.dominio.Enlace", idAula);
    }

    /**
     * subclase is the full class name. The filter compares aula.id, e.g. "aula.id==7", and the
     * results are ordered by nombre.
     */
    private Vector getLinks(String subclase, Long idAula) throws Exception {
        String filtro = new StringBuffer("aula.id==").append(idAula).toString();
        return persistencia.getObjectosPorClase(subclase, "nombre", filtro, "", "", null, null, null);
    }

    /**
     * Crear una carpeta que tiene como padre el idSubCarpeta. El nombre de la
     * carpeta esta en nombreCarpeta
     *
     * @param idSubCarpeta
     * @param nombreCarpeta
     * @return
     * @throws Exception
     */
    public Long crearCarpeta(String pathCarpeta, String nombreCarpeta, Long idSubCarpeta, String nombreReal
    ) throws Exception {
        // The sanitized name is used both for the directory and for the stored nombre, so disk and
        // database agree; nombreReal keeps the caller's text. mkdirs returns false for a directory
        // that already exists, so an existing name throws and no row is created. idSubCarpeta is
        // the parent's id.
        nombreCarpeta = ManejoString.eliminarCaractaresRaros(nombreCarpeta);
        File f = new File(new StringBuffer(String.valueOf(pathCarpeta)).append("/").append(nombreCarpeta).toString());
        if (f.mkdirs() && f.exists()) {
            // Se crea el objeto carpeta en BD
            Carpeta carpeta = new Carpeta();
            carpeta.setFechaCreacion(Utils.hoySqlDate());
            carpeta.setNombre(nombreCarpeta);
            carpeta.setNombreReal(nombreReal);
            persistencia.hacerPersistente(carpeta);
            Carpeta carpetaPadre = getCarpeta(idSubCarpeta);
            carpeta.setPadre(carpetaPadre);
            return carpeta.getId();
        } else {
            throw new Exception();
        }
    }

    /*
     * DATOS DEL ARCHIVO CARGADO EN LA CARPETA PERSONAL DEL ALUMNO/PROFESOR
     */
    public Vector grabarArchivo(Vector archivos, String pathArchivoAbsoluto, String descripcion, Long idSubCarpeta, Long idPersonaAutor) throws Exception {
        // An empty archivos returns an empty Vector without loading anything. A null folder makes
        // carpeta.getId() throw before any file is stored. Errors are printed and rethrown
        // unchanged.
        Vector resultadoSubida = new Vector();
        Set archivosMsj = null;
        if (!archivos.isEmpty()) {
            ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);

            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAutor);
            try {
                Carpeta carpeta = getCarpeta(idSubCarpeta);
                resultadoSubida = controlMultiplesAdjuntos.almacenarMultiplesAdjuntosNuevo_Materiales(archivos, persona, pathArchivoAbsoluto, descripcion, carpeta.getId());
                archivosMsj = (Set) resultadoSubida.elementAt(0);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return resultadoSubida;
    }

    /**
     * Este metodo es para SUBIR UN ARCHIVO que esta en la carpeta personal del PROFESOR
     *
     * @param archivos ----------> datos del PRIMER archivo cargado
     * @param pathArchivoAbsoluto --> path completo hasta la carpeta personal
     * @param descripcion --> descripcion del archivo
     * @param idSubCarpeta --> id de carpeta en la cual esta guardado el archivo
     * @param idAulasAsociar --> id del aula a la cual comparte el archivo
     * @param idPersonasAsociar --> id del la persona a quien comparte el archivo
     * @param idPersona --> id del mismo profesor
     * @return
     * @throws Exception
     */
    //CASO ESPECIAL:
    /**
     * No hay metodo que permita subir archivos a una carpeta personal del profesor
     * para luego compartir, es por ello que debemos usar un metodo parecido al metodo
     * grabarArchivo pero realizar la asociacion de archivo al/los aula(s) y a la/las persona(s)
     * Este metodo es similar al metodo grabarArchivo pero agregado con la asociacion al aula y/o
     * a la persona tal y como se hace en el metodo modificarArchivoCompartido
     */
    public Vector grabarMiArchivo(Vector archivos, String pathArchivoAbsoluto, String descripcion, Long idSubCarpeta, String[] idAulasAsociar, String[] idPersonasAsociar,
            Long idPersona) throws Exception {

        // Elements 0 and 1 of the upload result are Sets; element 1 holds the stored Archivo
        // objects. Each stored file gets one ArchivoCompartidoAula per course id and one
        // PersonaArchivoCompartida per person id, so 2 files and 3 courses make 6 course
        // associations. An id that is not a number throws midway, after the earlier associations
        // were created. An empty archivos returns an empty Vector.
        Vector resultadoSubida = new Vector();
        Set archivosAdjuntos = null;
        Set archivosMsj = null;
        if (!archivos.isEmpty()) {
            ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);

            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            try {
                Carpeta carpeta = getCarpeta(idSubCarpeta);
                resultadoSubida = controlMultiplesAdjuntos.almacenarMultiplesAdjuntosNuevo_Materiales(archivos, persona, pathArchivoAbsoluto, descripcion, carpeta.getId());
                archivosMsj = (Set) resultadoSubida.elementAt(0);
                archivosAdjuntos = (Set) resultadoSubida.elementAt(1);
                Iterator iterator = archivosAdjuntos.iterator();
                while (iterator.hasNext()) {
                    Archivo archivo_almacenado = (Archivo) iterator.next();

                    if (idAulasAsociar != null) {
                        for (int i = 0; i < idAulasAsociar.length; i++) {
                            String idAulaAsociar_i = idAulasAsociar[i];
                            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAulaAsociar_i));
                            ArchivoCompartidoAula archivoCompartidoAula = new ArchivoCompartidoAula();
                            // The association is made persistent before its fields are set, as
                            // elsewhere in this class.
                            persistencia.hacerPersistente(archivoCompartidoAula);
                            archivoCompartidoAula.setPersona(persona);
                            archivoCompartidoAula.setArchivo(archivo_almacenado);
                            archivoCompartidoAula.setAula(aula);
                        }
                    }
                    if (idPersonasAsociar != null) {
                        for (int i = 0; i < idPersonasAsociar.length; i++) {
                            String idPersonasAsociar_i = idPersonasAsociar[i];
                            Persona persona_a_asoc = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
                            Persona personaDuenia = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
                            PersonaArchivoCompartida personaArchivoCompartida = new PersonaArchivoCompartida();
                            persistencia.hacerPersistente(personaArchivoCompartida);
                            personaArchivoCompartida.setPersona(persona_a_asoc);
                            personaArchivoCompartida.setArchivo(archivo_almacenado);
                            personaArchivoCompartida.setPersonaDueniaDelArchivo(personaDuenia);

                        }
                    }
                }
                return resultadoSubida;
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return resultadoSubida;
    }

    /**
     * Este metodo es para SUBIR UNA IMAGEN DE PERFIL que esta en la carpeta personal del PROFESOR
     *
     * @param archivos ----------> datos del PRIMER archivo cargado
     * @param pathArchivoAbsoluto --> path completo hasta la carpeta personal
     * @param descripcion --> descripcion del archivo
     * @param idPersona --> id del mismo profesor
     * @param idCarpetaDondeAlmacenar --> id de la carpeta donde se guarda la imagen
     * @return
     * @throws Exception
     */
    public Set grabarMiImagen(Vector archivos, String pathArchivoAbsoluto, String descripcion,
            Long idPersona, Long idCarpetaDondeAlmacenar) throws Exception {
        // Returns the stored files, or null when archivos is empty.
        Set archivosAdjuntos = null;
        if (!archivos.isEmpty()) {
            ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            try {
                archivosAdjuntos = controlMultiplesAdjuntos.almacenarMultiplesAdjuntosEnCarpeta(
                        archivos,
                        persona,
                        pathArchivoAbsoluto,
                        descripcion,
                        idCarpetaDondeAlmacenar,
                        false,
                        ARCHIVO_DE.IMAGEN_PERSONAL);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return archivosAdjuntos;
    }

    public String modificarArchivo(String pathArchivoAbsoluto,
            String nombre,
            String descripcion,
            String[] idAulasAsociar,
            String[] idPersonasAsociar,
            Long idPersona,
            Long idArchivo,
            boolean miMaterial
    ) throws Exception {
        Archivo archivo_a_modificar = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
        String nombreArchivo = ManejoString.eliminarCaractaresRaros(nombre);
        String pathCompletoCarpeta = "";
        String pathArchivoAModificar = "";
        String pathArchivoOrigen = "";
        String pathArchivoDestino = "";
        // si el nombre original no tiene extension no se agrega ninguna
        int posicionExtension = archivo_a_modificar.getNombre().lastIndexOf(".");
        String extensionArchivo = posicionExtension >= 0
                ? (archivo_a_modificar.getNombre()).substring(posicionExtension, archivo_a_modificar.getNombre().length())
                : "";

        /*
         * Ej:
         * nombreOriginalArchivo= temp1242.jpg
         * nombreArchivo = tempNuevo
         * Entonces quiero conservar esa extensión y luego el nombre del archivo queda:
         * tempNuevo.jpg
         */
        nombreArchivo = nombreArchivo + extensionArchivo;

        // For personal material, pathArchivoAbsoluto is the personal root and the folder path
        // below it is appended; a file in the root folder adds nothing. Otherwise the caller's
        // path already points at the file's folder.
        if (miMaterial) {
            pathCompletoCarpeta = obtenerPathCompletoCarpeta(getCarpeta(archivo_a_modificar.getCarpeta().getId()), false);
            if (pathCompletoCarpeta.compareTo("") != 0) {
                pathArchivoAbsoluto = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(pathCompletoCarpeta).toString();
            }
            //pathArchivoAModificar es el nombre del archivo TAL COMO ESTA EN DISCO
            pathArchivoAModificar = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(archivo_a_modificar.getNombre()).toString();

            //pathArchivoOrigen: el path del archivo hasta el nombre del archivo tal cual esta en disco
            pathArchivoOrigen = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(archivo_a_modificar.getNombre()).toString();
            //pathArchivoDestino: el nombre nuevo
            pathArchivoDestino = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(nombreArchivo).toString();
        } else {
            pathCompletoCarpeta = pathArchivoAbsoluto;
            //pathArchivoAModificar es el nombre del archivo tal cual esta EN DISCO
            pathArchivoAModificar = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(archivo_a_modificar.getNombre()).toString();
            pathArchivoOrigen = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(archivo_a_modificar.getNombre()).toString();

            pathArchivoDestino = new StringBuffer(String.valueOf(pathArchivoAbsoluto)).append("/").append(nombreArchivo).toString();
        }

        // The current file must exist on disk, otherwise nothing changes.
        File f = new File(pathArchivoAModificar);
        boolean existiaArchivo = f.exists();
        if (!existiaArchivo) {
            throw new Exception();
        }
        // A rename needs a free destination name and a successful move. The stored name and
        // description are updated only after that. With an unchanged name, only the description
        // changes.
        if (archivo_a_modificar.getNombre().compareTo(nombreArchivo) != 0) {
            File file_otro = new File(pathArchivoDestino);
            boolean existeArchivoMismoNombre = file_otro.exists();
            if (existeArchivoMismoNombre) {
                throw new Exception();
            }
            if (!ProcesosEnLinux.moverORenombrarMV(pathArchivoOrigen, pathArchivoDestino)) {
                ImprimirReportes.ImprimirReporte("control materiales  305");
                throw new Exception();
            }
        }
        archivo_a_modificar.setNombre(nombreArchivo);
        archivo_a_modificar.setDescripcion(descripcion);
        return nombreArchivo;
    }

    public String modificarArchivoCompartido(String pathArchivoAbsoluto,
            String[] idAulasAsociar,
            String[] idPersonasAsociar,
            Long idPersona,
            Long idArchivo
    ) throws Exception {

        // This replaces the whole sharing. All course and person associations are deleted first
        // and rebuilt from the arrays, so null arrays leave the file shared with nobody. A
        // repeated id creates a repeated association.
        Archivo archivo_a_modificar = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
        //Elimino las asociaciones previas con aulas si es que las ttiene
        persistencia.deletePersistente(archivo_a_modificar.getAulasAsociadasAlMaterial());
        //Elimino las asociaciones previas con personas si es que las ttiene
        persistencia.deletePersistente(archivo_a_modificar.getPersonasCompartidas());

        if (idAulasAsociar != null) {
            for (int i = 0; i < idAulasAsociar.length; i++) {
                String idAulaAsociar_i = idAulasAsociar[i];
                Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAulaAsociar_i));
                Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
                ArchivoCompartidoAula archivoCompartidoAula = new ArchivoCompartidoAula();
                persistencia.hacerPersistente(archivoCompartidoAula);
                archivoCompartidoAula.setPersona(persona);
                archivoCompartidoAula.setArchivo(archivo_a_modificar);
                archivoCompartidoAula.setAula(aula);
            }
        }
        if (idPersonasAsociar != null) {
            for (int i = 0; i < idPersonasAsociar.length; i++) {
                String idPersonasAsociar_i = idPersonasAsociar[i];
                Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
                Persona personaDuenia = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
                //Se guarda la asociacion
                PersonaArchivoCompartida personaArchivoCompartida = new PersonaArchivoCompartida();
                persistencia.hacerPersistente(personaArchivoCompartida);
                personaArchivoCompartida.setPersona(persona);
                personaArchivoCompartida.setArchivo(archivo_a_modificar);
                personaArchivoCompartida.setPersonaDueniaDelArchivo(personaDuenia);
            }
        }
        return archivo_a_modificar.getNombre();
    }

    /**
     * Voy a agregar la biblioteca al aula con identificador idAula.
     *
     * @param idAula
     * @param nombreBiblioteca
     * @param url
     * @return
     * @throws Exception
     */
    public String agregarBiblioteca(Long idAula, String nombreBiblioteca, String url) throws Exception {
        // The access counter starts at 0, and the library is persisted before it is linked to the
        // course.
        Biblioteca biblioteca = new Biblioteca();
        biblioteca.setCantidadAccesos(new Integer(0));
        biblioteca.setNombre(nombreBiblioteca);
        biblioteca.setLink(url);
        persistencia.hacerPersistente(biblioteca);
        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
        biblioteca.setAula(aula);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Voy a agregar un links al aula con identificador idAula
     *
     * @param idAula
     * @param nombreEnlace
     * @param url
     * @return
     * @throws Exception
     */
    public String agregarEnlace(Long idAula, String nombreEnlace, String url) throws Exception {
        Enlace enlace = new Enlace();
        enlace.setCantidadAccesos(new Integer(0));
        enlace.setNombre(nombreEnlace);
        enlace.setLink(url);
        persistencia.hacerPersistente(enlace);
        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
        enlace.setAula(aula);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Modificar un enlace con identificacion idEnlace.
     *
     * @param idEnlace
     * @param nombreEnlace
     * @param url
     * @return
     * @throws Exception
     */
    public String modificarEnlace(String idEnlace, String nombreEnlace, String url) throws Exception {
        // idEnlace is parsed with new Long, so a non-numeric id throws NumberFormatException.
        Enlace link = (Enlace) persistencia.getObjectoPorId("persistencia.dominio.Enlace", new Long(idEnlace));
        link.setLink(url);
        link.setNombre(nombreEnlace);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Modificar una bibliografia con identificacion idEnlace
     */
    public String modificarBibliografia(String idEnlace, String nombreEnlace, String url) throws Exception {
        Biblioteca link = (Biblioteca) persistencia.getObjectoPorId("persistencia.dominio.Biblioteca", new Long(idEnlace));
        link.setLink(url);
        link.setNombre(nombreEnlace);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * The stored file is removed even when it is not on disk, and the result of the disk delete is
     * not checked. Returns "".
     */
    public String eliminarArchivo(Long idArchivo,
            String pathCompleto
    ) throws Exception {
        Archivo archivo = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);

        File f = new File(new StringBuffer(String.valueOf(pathCompleto)).append("/").append(archivo.getNombre()).toString());
        if (f.exists()) {
            f.delete();
        }
        persistencia.deletePersistente(archivo);
        return "";
    }

    /**
     * Este metodo no elimina los materiales sino que elimina el objeto de la clase
     * Enlace/Bibliografia que contiene el link/referencia
     *
     * @param nombreClaseLink si es un enlace o bibliografia
     * @param idListasLinks ids de los links
     * @throws Exception
     */
    public String eliminarLink(String nombreClaseLink, String[] idListasLinks) throws Exception {

        // nombreClaseLink is the full class name, e.g. "persistencia.dominio.Enlace". A null array
        // deletes nothing.
        if (idListasLinks != null) {
            for (int i = 0; i < idListasLinks.length; i++) {
                String idLinks = idListasLinks[i];
                //eliminando cada link de la BD
                persistencia.deletePersistente(persistencia.getObjectoPorId(nombreClaseLink, new Long(idLinks)));
            }
        }
        return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
    }

    /**
     * Database only. Files go first, then subfolders, then the folder itself, so a folder is
     * removed only after everything under it. Sharing associations are not removed here, unlike in
     * eliminarCarpetaPersonalEnProfundidad.
     */
    private void eliminarCarpetaEnProfundidad(Carpeta carpeta) {
        Iterator iterArchivos = carpeta.getArchivos().iterator();
        while (iterArchivos.hasNext()) {
            Archivo archivo = (Archivo) iterArchivos.next();
            persistencia.deletePersistente(archivo);
        }
        Iterator iterHijos = carpeta.getHijos().iterator();
        while (iterHijos.hasNext()) {
            Carpeta carpetaHija = (Carpeta) iterHijos.next();
            eliminarCarpetaEnProfundidad(carpetaHija);
        }
        persistencia.deletePersistente(carpeta);
    }

    /**
     * Deletes depth-first and stops at the first entry it cannot delete; what was already removed
     * stays removed. A path that does not exist returns false, so callers throw before touching
     * the database.
     */
    public boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * RECUPERO LOS MATERIALES CARGADOS DESDE EL ULTIMO INGRESO DE LA PERSONA
     *
     * @param idAula: curso donde esta suscripto
     * @param idAulaMat: 1) Curso donde estoy suscripto 2) COMISION del curso o
     * aula anterior
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getMaterialesNuevosCargados(Long idAula, Long idPersona, Long idAulaMat) throws Exception {
        /*
         * Hay que firjarse cual es la fecha del ultima acceso de la persona en PARTICIPANTE
         */
        //hay que ir a buscar el participante correspondientes al aula y a la persona
        //en caso de que exista busco su fecha de ultimo acceso y la comparo
        String filtro = new StringBuffer(" aula.id == ").append(idAula).append(" & persona.id == ").append(idPersona).toString();
        // The last-access date is taken in this order: the person's last access to MATERIALES in
        // this course, then the Participante date, then the ParticipanteComision date. Only the
        // first matching participant of each kind is used. idAula is matched both as course and as
        // commission, while idAulaMat only chooses whose material tree is scanned.
        Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
        Participante participante = null;
        ParticipanteComision participanteComision = null;
        if (participantes.size() != 0) {
            participante = (Participante) participantes.elementAt(0);
        }
        String filtroComision = new StringBuffer(" comision.id == ").append(idAula).append(" & participante.persona.id == ").append(idPersona).toString();
        Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtroComision);
        if (participantesComision.size() != 0) {
            participanteComision = (ParticipanteComision) participantesComision.elementAt(0);
        }
        ControlGeneral controlGeneral = new ControlGeneral(persistencia, this.getConexionSQL());
        Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecurso(idAula, idPersona, RECURSOS.MATERIALES);
        if (fechaUltimoAcceso == null) {
            if (participante != null) {
                if (participante.getFechaUltimoAcceso() != null) {
                    fechaUltimoAcceso = participante.getFechaUltimoAcceso();
                } else {
                    if (participanteComision != null && participanteComision.getFechaUltimoAcceso() != null) {
                        fechaUltimoAcceso = participanteComision.getFechaUltimoAcceso();
                    }
                }
            } else {
                if (participanteComision != null && participanteComision.getFechaUltimoAcceso() != null) {
                    fechaUltimoAcceso = participanteComision.getFechaUltimoAcceso();
                }
            }
        }
        Vector materialesSubidos = new Vector();
        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaMat);
        ControlGeneral ctrlGral = new ControlGeneral(persistencia, this.getConexionSQL());
        consultarArchivos(aula.getMaterial(), materialesSubidos, fechaUltimoAcceso, ctrlGral, idPersona);
        return materialesSubidos;
    }

    /**
     * AUXILIAR DE getMaterialesNuevosCargados(....)
     *
     * @param carpetaPadre
     * @param resultado
     */
    private void consultarArchivos(Carpeta carpetaPadre, Vector resultado, Timestamp fechaUltimoAcceso, ControlGeneral ctrlGral, Long idPersona) {
        Iterator iterator = carpetaPadre.getArchivos().iterator();
        while (iterator.hasNext()) {
            Archivo archivo = (Archivo) iterator.next();
            //Paso 1: ver si el material se subio despues del ultimo acceso
            //Paso 2: si el material subido despues del ultimo acceso tiene en RECURSO MATERIALES
            // una fecha mas nueva,es decir la persona accedio alobjeto recurso y de hecho vio el material
            if (fechaUltimoAcceso != null) {
                // The check is strictly after, so a file uploaded at exactly the last access time
                // is not new. With no known access date, every file the person never opened is
                // listed. Example: with last access at 10:00, a file uploaded at 10:05 and never
                // opened is listed; one uploaded at 9:00 is not.
                if (!(archivo.getFechaUp().after(fechaUltimoAcceso))) {
                    continue;
                }
            }
            // A file this person already opened through MATERIALES is never listed, whatever its
            // upload date.
            Timestamp ultAccesoRecurso = ctrlGral.elementoDeRecursoUltimoIngreso(idPersona, RECURSOS.MATERIALES, archivo.getId());
            if (ultAccesoRecurso == null) {
                resultado.add(archivo);
            }
        }
        // The files of a folder come before those of its subfolders, each in the iteration order
        // of its set.
        consultarArchivosEnRecursion(carpetaPadre.getHijos(), resultado, fechaUltimoAcceso, ctrlGral, idPersona);
    }

    /**
     * Recursion del metodo consultarArchivos(....) en caso que tenga subcarpetas
     *
     * @param hijos
     * @param resultado
     */
    private void consultarArchivosEnRecursion(Set hijos, Vector resultado, Timestamp fechaUltimoAcceso, ControlGeneral ctrlGral, Long idPersona) {
        Iterator iter = hijos.iterator();
        while (iter.hasNext()) {
            Carpeta carpetaHijo = (Carpeta) iter.next();
            consultarArchivos(carpetaHijo, resultado, fechaUltimoAcceso, ctrlGral, idPersona);
        }
    }

    /**
     * Eliminar las carpetas con identificacion idsCarpetasEliminar
     *
     * @param idsCarpetasEliminar
     * @return
     * @throws Exception
     */
    public String eliminarCarpetas(Vector idsCarpetasEliminar, String pathCarpetaRaizMaterial) throws Exception {
        /*
         * Recorro todas las carpetas a eliminar
         * Obtengo la carpeta y el path completo
         */
        Enumeration enumeration = idsCarpetasEliminar.elements();
        // Each id must be a Long. The disk goes first: if deleteDir fails, the exception leaves
        // this folder's rows alone. Folders earlier in the vector are already gone from both the
        // disk and the database.
        while (enumeration.hasMoreElements()) {
            Long idCarpeta = (Long) enumeration.nextElement();
            Carpeta carpeta = (Carpeta) persistencia.getObjectoPorId("persistencia.dominio.Carpeta", idCarpeta);
            /*
             * path de la carpeta
             */
            //Eliminando la carpeta en el FS
            File f = new File(new StringBuffer(String.valueOf(pathCarpetaRaizMaterial)).append("/").append(obtenerPathCompletoCarpeta(carpeta, false)).toString());
            if (!deleteDir(f)) {
                throw new Exception();
            }

            /*
             * Elimino la carpeta de la BD,
             * */
            eliminarCarpetaEnProfundidad(carpeta);
        }
        return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
    }

    /**
     * Dada una carpeta obtengo el path completo partiendo de la carpeta raiz
     */
    public String obtenerPathCompletoCarpeta(Carpeta carpeta, boolean incluirRaiz) {
        // The root name is left out unless incluirRaiz is true. For root > A > B, folder B gives
        // "A/B", or "root/A/B" with the root. The root alone gives "", or its own name with the
        // root.
        String pathCompleto = carpeta.getNombre();
        if (carpeta.getPadre() == null && !incluirRaiz) {
            return "";
        }
        while (carpeta.getPadre() != null) {
            carpeta = carpeta.getPadre();
            if (carpeta.getPadre() == null && !incluirRaiz) {
                continue;
            }
            pathCompleto = new StringBuffer(String.valueOf(carpeta.getNombre())).append("/").append(pathCompleto).toString();
        }
        return pathCompleto;
    }

    /*pathCompleto desde la carpeta materiales
     *
     */
    public String obtenerPathCompletoCarpetaNombresReales(Carpeta carpeta, boolean incluirRaiz) {
        // Same walk as obtenerPathCompletoCarpeta, but it joins nombreReal, while the disk paths
        // in this class use nombre. Example: nombreReal values "R", "X", "Y" for root > A > B give
        // "X/Y" for B.
        String pathCompleto = "";
        pathCompleto = carpeta.getNombreReal();
        if (carpeta.getPadre() == null && !incluirRaiz) {
            return "";
        }
        while (carpeta.getPadre() != null) {
            carpeta = carpeta.getPadre();
            if (carpeta.getPadre() == null && !incluirRaiz) {
                continue;
            }
            pathCompleto = new StringBuffer(String.valueOf(carpeta.getNombreReal())).append("/").append(pathCompleto).toString();
        }
        return pathCompleto;
    }

    /**
     * Al pegar carpetas y/o archivos voy a comprobar si ya existe una carpeta
     * con el mismo nombre de una de las carpetas a pegar en la misma ubicación.
     * Si esto es así no lo pego.
     *
     * @param idCarpetaDondePegaremos Id de la carpeta donde estoy pegando las
     * carpetas y archivos
     * @param pathCarpetaOrigen path hasta la carpeta raiz de origen
     * @param pathCarpetaDestino path hasta la carpeta raiz de destino
     * @param carpetasCopiarCortar Ids de las carpetas a pegar
     * @param archivosCopiarCortar Ids de los arhivos que se van a pegar
     * @param accionCortarCopiar copiar o cortar
     * @return
     * @throws Exception
     */
    public String pegarCarpetaYOArchivo(String idCarpetaDondePegaremos, String pathCarpetaOrigen, String pathCarpetaDestino, String[] carpetasCopiarCortar, String[] archivosCopiarCortar, String accionCortarCopiar) throws Exception {
        String mensajes = "";
        /*
         * Obtengo el path completo hasta la carpeta a donde pegare
         */
        Carpeta carpetaDestinoDondePegamos = getCarpeta(Long.valueOf(idCarpetaDondePegaremos));
        // For the root destination folder, pathCarpetaDestino is used as it is, since
        // obtenerPathCompletoCarpeta leaves the root out.
        if (carpetaDestinoDondePegamos.getPadre() != null) {
            pathCarpetaDestino = new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(obtenerPathCompletoCarpeta(carpetaDestinoDondePegamos, false)).toString();
        }
        ImprimirReportes.ImprimirReporte(new StringBuffer("PATH ABSOLUTO: ").append(pathCarpetaDestino).toString());


        // An action that is neither COPIAR nor CORTAR does nothing and ends with the "NO se
        // copiaron" message.
        if (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.COPIAR) == 0) {
            /****************************************************************************************************************************************************
             * CARPETAS
             ****************************************************************************************************************************************************/
            //mensaje almacena las carpetas que existen y no se copiaron y luego el resto

            /*
             * Obtengo la carpeta a copiar
             */
            if (carpetasCopiarCortar != null && carpetasCopiarCortar.length > 0) {
                String mensajeCopiaCarpetamensajes = "";
                for (int i = 0; i < carpetasCopiarCortar.length; i++) {
                    Carpeta carpetaACopiar = getCarpeta(Long.valueOf(carpetasCopiarCortar[i]));
                    mensajeCopiaCarpetamensajes = copiaCarpeta(carpetaACopiar, carpetaDestinoDondePegamos, pathCarpetaDestino, true, new StringBuffer(String.valueOf(pathCarpetaOrigen)).append("/").append(obtenerPathCompletoCarpeta(carpetaACopiar, false)).toString());
                    if (mensajeCopiaCarpetamensajes.compareTo("") != 0) {
                        mensajes = new StringBuffer(String.valueOf(mensajes)).append(mensajeCopiaCarpetamensajes).append(",").toString();
                    }
                }
                // Folder names come back without spaces, so two clashes read "Carpetas no copiadas
                // por ya existir: A,B".
                if (mensajes != null && mensajes.compareTo("") != 0) {
                    mensajes = mensajes.substring(0, mensajes.length() - 1);
                    mensajes = new StringBuffer("Carpetas no copiadas por ya existir: ").append(mensajes).toString();
                }
            }
            /****************************************************************************************************************************************************
             * ARCHIVOS
             ****************************************************************************************************************************************************/
            if (archivosCopiarCortar != null && archivosCopiarCortar.length > 0) {
                String copiaDeArchivo = "";
                copiaDeArchivo = copiaArchivosBaseYDisco(archivosCopiarCortar, carpetaDestinoDondePegamos, pathCarpetaDestino, pathCarpetaOrigen);
                // The file list is joined to any folder message with " y ".
                if (copiaDeArchivo.compareTo("") != 0) {
                    copiaDeArchivo = new StringBuffer("Archivos no copiados por ya existir: ").append(copiaDeArchivo).toString();
                    if (mensajes.compareTo("") != 0) {
                        mensajes = new StringBuffer(String.valueOf(mensajes)).append(" y ").append(copiaDeArchivo).toString();
                    } else {
                        mensajes = copiaDeArchivo;
                    }
                }
            }
        } else {
            if (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR) == 0) {
                /****************************************************************************************************************************************************
                 * CARPETAS
                 ****************************************************************************************************************************************************/
                if (carpetasCopiarCortar != null && carpetasCopiarCortar.length > 0) {
                    String carpetasNoCortadasPorExistir = "";
                    for (int i = 0; i < carpetasCopiarCortar.length; i++) {
                        /*
                         * Obtengo la carpeta a cortar
                         */
                        Carpeta carpetaACortar = getCarpeta(Long.valueOf(carpetasCopiarCortar[i]));
                        String pathOrigen = new StringBuffer(String.valueOf(pathCarpetaOrigen)).append("/").append(obtenerPathCompletoCarpeta(carpetaACortar, false)).toString();
                        /*
                         * Verifico que exista la carpeta que tenemos en el path. Si existe la voy a mover a pathCarpetaDestino
                         */
                        File fileOrigen = new File(pathOrigen);
                        // A selected folder that is not on disk is skipped without any message.
                        if (fileOrigen.isDirectory() && fileOrigen.exists()) {
                            /*
                             * si la carpeta existe vamos a compararla con el pathDestino.
                             * Si coincide con alguna carpeta no la cortamos.
                             */
                            boolean cortar = true;
                            String pathDestino = new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(carpetaACortar.getNombre()).toString();
                            File file = new File(pathDestino);
                            if (file.isDirectory() && file.exists()) {
                                cortar = false;
                                carpetasNoCortadasPorExistir = new StringBuffer(String.valueOf(carpetasNoCortadasPorExistir)).append(" ").append(carpetaACortar.getNombre()).append(",").toString();
                            }
                            if (cortar) {
                                carpetaACortar.getNombre();
                                // The order matters: stored paths first, then the new parent, then
                                // the disk move. cortarCarpetaEnBaseDatos reads both the old
                                // parent chain and the old files on disk.
                                cortarCarpetaEnBaseDatos(carpetaACortar, pathDestino, pathCarpetaOrigen);
                                carpetaACortar.setPadre(carpetaDestinoDondePegamos);
                                // pathCarpetaDestino is the containing folder, so the moved folder
                                // ends up at pathDestino, the same path checked for a name clash
                                // above. If the move fails, the exception comes after the stored
                                // paths and the parent were already changed on the objects.
                                boolean proceso_cortar = ProcesosEnLinux.moverORenombrarMV(pathOrigen, pathCarpetaDestino);
                                if (!proceso_cortar) {
                                    throw new Exception();
                                }
                                alMenosUnMaterialSeMovioOCopio = true;
                            }
                        }
                    }
                    if (carpetasNoCortadasPorExistir.compareTo("") != 0) {
                        // Names were collected as " name,", so dropping the last character yields
                        // e.g. " A, B".
                        mensajes = new StringBuffer("Carpetas no fueron movidas por ya existir: ").append(carpetasNoCortadasPorExistir.substring(0, carpetasNoCortadasPorExistir.length() - 1)).toString();
                    }

                }

                /****************************************************************************************************************************************************
                 * ARCHIVOS
                 ****************************************************************************************************************************************************/
                if (archivosCopiarCortar != null && archivosCopiarCortar.length > 0) {
                    String mensajeNoCortandoArchivoPorExistir = "";
                    for (int i = 0; i < archivosCopiarCortar.length; i++) {
                        Archivo archivoACortar = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", Long.valueOf(archivosCopiarCortar[i]));

                        boolean cortar = true;
                        /*
                         * El path Absoluto completo hasta el archivo seria
                         * de la forma :    pathCarpetaOrigen/getCarpeta/nombreArchivo
                         *
                         * Si ese archivo existe
                         */
                        String pathOrigen = new StringBuffer(String.valueOf(pathCarpetaOrigen)).append("/").append(obtenerPathCompletoCarpeta(archivoACortar.getCarpeta(), false)).toString();
                        pathOrigen = new StringBuffer(String.valueOf(pathOrigen)).append("/").append(archivoACortar.getNombre()).toString();
                        // For a file in the root folder the folder path is "", which leaves a
                        // doubled slash: "/base" + "/" + "" + "/" + "x.pdf" is "/base//x.pdf",
                        // collapsed here to "/base/x.pdf".
                        pathOrigen = pathOrigen.replaceAll("//", "/");

                        String pathAbsolutoConNombreArchivo = new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(archivoACortar.getNombre()).toString();
                        pathAbsolutoConNombreArchivo = pathAbsolutoConNombreArchivo.replaceAll("//", "/");
                        // pathCarpetaDestino is reassigned, so later files and the stored path use
                        // the collapsed form.
                        pathCarpetaDestino = pathCarpetaDestino.replaceAll("//", "/");
                        File file = new File(pathAbsolutoConNombreArchivo);
                        if (file.isFile() && file.exists()) {
                            cortar = false;
                            mensajeNoCortandoArchivoPorExistir = new StringBuffer(String.valueOf(mensajeNoCortandoArchivoPorExistir)).append(" ").append(archivoACortar.getNombre()).append(",").toString();
                        }
                        if (cortar) {
                            // Unlike folders, a file's carpeta and path change only after its move
                            // succeeded.
                            boolean proceso_cortar = ProcesosEnLinux.moverORenombrarMV(pathOrigen, pathCarpetaDestino);
                            if (!proceso_cortar) {
                                throw new Exception();
                            }
                            alMenosUnMaterialSeMovioOCopio = true;
                            archivoACortar.setCarpeta(carpetaDestinoDondePegamos);
                            archivoACortar.setPath(pathCarpetaDestino);
                        }
                    }
                    if (mensajeNoCortandoArchivoPorExistir.compareTo("") != 0) {
                        mensajeNoCortandoArchivoPorExistir = new StringBuffer("Archivos que no fueron movidos por ya existir: ").append(mensajeNoCortandoArchivoPorExistir.substring(0, mensajeNoCortandoArchivoPorExistir.length() - 1)).toString();
                        if (mensajes != null && mensajes.compareTo("") != 0) {
                            mensajes = new StringBuffer(String.valueOf(mensajes)).append(" y ").append(mensajeNoCortandoArchivoPorExistir).toString();
                        } else {
                            mensajes = mensajeNoCortandoArchivoPorExistir;
                        }
                    }
                }
            }
        }
        // alMenosUnMaterialSeMovioOCopio is a field. Any copy or move step of this instance sets
        // it to true, and nothing in this class sets it back to false.
        String preMensaje = "";
        if (alMenosUnMaterialSeMovioOCopio) {
            if (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR) == 0) {
                preMensaje = "Los archivos o carpetas se movieron correctamente";
            } else {
                preMensaje = "Los archivos o carpetas se copiaron correctamente";
            }
            // With skipped items the result reads e.g. "Los archivos o carpetas se copiaron
            // correctamente con la excepcion de Carpetas no copiadas por ya existir: A."
            if (mensajes.compareTo("") != 0) {
                return new StringBuffer(String.valueOf(preMensaje)).append(" con la excepcion de ").append(mensajes).append(".").toString();
            } else {
                return new StringBuffer(String.valueOf(preMensaje)).append(".").toString();
            }
        } else {
            if (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR) == 0) {
                preMensaje = "Los archivos o carpetas NO se movieron correctamente. ";
            } else {
                preMensaje = "Los archivos o carpetas NO se copiaron correctamente. ";
            }
            if (mensajes.compareTo("") != 0) {
                return new StringBuffer(String.valueOf(preMensaje)).append(mensajes).append(".").toString();
            } else {
                return new StringBuffer(String.valueOf(preMensaje)).append(".").toString();
            }
        }
    }

    /**
     * Copia la carpeta actual en base de datos como en el disco duro. Luego se
     * vueleve recursivamente y realiza el mismo procedimientos los hijos...
     * (ENCADENANDO LOS NUEVOS IDs DE LAS CARPETAS)
     *
     * @param carpetaACopiar
     * @param pathCarpetaDestino
     * @param esPadre TRUE, si es la primer carpeta a copiar, si es recursion,
     * entonces ya se copio en disco duro y solo se persiste en la base de datis.
     * @param pathCarpetaOrigen
     * @throws Exception
     */
    private String copiaCarpeta(Carpeta carpetaACopiar, Carpeta carpetaPadre, String pathCarpetaDestino, boolean esPadre, String pathCarpetaOrigen) throws Exception {
        // Only the top call (esPadre true) touches the disk, with one copiarCP of the whole source
        // folder into pathCarpetaDestino. Recursive calls only create database rows for what that
        // copy already placed. When a folder of the same name already exists at the destination,
        // nothing is copied either on disk or in the database, and its name is returned. Otherwise
        // the result is "".
        boolean copiar = true;
        String mensajes = "";
        /*
         * verifico que si se va a pegar la carpeta existe o no en la ruta de destino.
         * Si El path origen y path destino, no hay problema en que existan las dos
         * carpetas, PERO, si no corresponden al mismo path debo verificar que no existe
         * en el path destino
         */
        if (esPadre) {
            File fileOrigen = new File(pathCarpetaOrigen);
            File fileDestino = new File(new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(carpetaACopiar.getNombre()).toString());
            if (fileDestino.isDirectory() && fileDestino.exists()) {
                copiar = false;
                mensajes = carpetaACopiar.getNombre();
            }
            if (copiar) {
                boolean proceso_copiar = ProcesosEnLinux.copiarCP(pathCarpetaOrigen, pathCarpetaDestino);
                if (!proceso_copiar) {
                    throw new Exception();
                }
                alMenosUnMaterialSeMovioOCopio = true;
            }
        }
        if (copiar) {
            // The copy keeps the source creation date and nombre but not nombreReal. It is
            // persisted before its parent is set, as every new object in this class is.
            Carpeta carpetaNueva = new Carpeta();
            carpetaNueva.setFechaCreacion(carpetaACopiar.getFechaCreacion());
            carpetaNueva.setNombre(carpetaACopiar.getNombre());
            persistencia.hacerPersistente(carpetaNueva);
            carpetaNueva.setPadre(carpetaPadre);

            /*
             * Copio archivos
             */
            if (carpetaACopiar.getArchivos() != null && !carpetaACopiar.getArchivos().isEmpty()) {
                copiaArchivosBaseDatosSolamente(carpetaACopiar.getArchivos(), carpetaNueva, new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(carpetaNueva.getNombre()).toString());
            }
            /*
             * HAGO LA RECURSION DEL METODO SI TIENE CARPETAS HIJAS
             */
            if (carpetaACopiar.getHijos() != null && !carpetaACopiar.getHijos().isEmpty()) {
                copiaEnRecursionCarpeta(carpetaACopiar.getHijos(), carpetaNueva, new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(carpetaNueva.getNombre()).toString());
            }
        }
        return mensajes;
    }

    /**
     * recursion de copia de carpetas en Base de datos
     */
    private void copiaEnRecursionCarpeta(Set hijos, Carpeta carpetaPadre, String pathAbsoluto) throws Exception {
        // Every child of the source gets a new row under carpetaPadre; the source tree is left as
        // it is. pathCarpetaOrigen goes as null because it is only read when esPadre is true.
        Iterator iter = hijos.iterator();
        while (iter.hasNext()) {
            Carpeta carpetasHijosACopiar = (Carpeta) iter.next();
            //le seteo el nuevo padre a la carpeta hijo y a los demas
            copiaCarpeta(carpetasHijosACopiar, carpetaPadre, pathAbsoluto, false, null);
        }
    }

    /**
     * Copiar archivos con nombre hijos apuntando en base de datos al nuevo
     * padre.
     *
     * @param archivos
     * @param carpetaPadre
     * @param pathAbsoluto
     */
    private void copiaArchivosBaseDatosSolamente(Set archivos, Carpeta carpetaPadre, String pathAbsoluto) {
        /*
         * insertar en base de datos todos los archivos de carpetaACopiar.getArchivos()
         */
        Iterator iter = archivos.iterator();
        // Database only: the files must already be on disk under pathAbsoluto. Each copy starts
        // with 0 downloads and today's upload date. Description, size and estimated time are
        // carried over; sharing associations and download records are not.
        while (iter.hasNext()) {
            Archivo archivoACopiar = (Archivo) iter.next();
            Archivo archivoNuevo = new Archivo();
            archivoNuevo.setCantidadDownloads(new Integer(0));
            archivoNuevo.setDescripcion(archivoACopiar.getDescripcion());
            archivoNuevo.setFechaUp(Utils.hoySqlDate());
            archivoNuevo.setNombre(archivoACopiar.getNombre());
            archivoNuevo.setTamanio(archivoACopiar.getTamanio());
            archivoNuevo.setPath(pathAbsoluto);
            archivoNuevo.setTiempoEstimado(archivoACopiar.getTiempoEstimado());
            archivoNuevo.setCarpeta(carpetaPadre);
            persistencia.hacerPersistente(archivoNuevo);
        }
    }

    /**
     * 1. COPIA DE ARCHIVOS a nivel disco y a nivel base de datos(ENCADENANDO LOS
     * NUEVOS IDs DE LOS ARCHIVOS CON LA CARPETA PADRE)
     *
     * @param archivosACopiar
     * @param carpetaPadre : carpeta que es el nuevo PADRE de los archivos a copiar
     * @param pathDestino : path hasta la carpeta donde copiaremos
     * @param pathAbsolutoHastaCarpetaRaiz : path hasta la carpeta raiz de origen
     * @throws Exception
     */
    private String copiaArchivosBaseYDisco(String[] archivosACopiar, Carpeta carpetaPadre, String pathDestino, String pathAbsolutoHastaCarpetaRaiz) throws Exception {
        // Files are copied one at a time. A failing cp throws and leaves the earlier copies both
        // on disk and in the database. A name already present at pathDestino is skipped and
        // reported. The result lists the skipped names, each with a leading space, separated by
        // commas: " a.pdf, b.pdf".
        String mensajes = "";
        for (int i = 0; i < archivosACopiar.length; i++) {
            Archivo archivoACopiar = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", Long.valueOf(archivosACopiar[i]));
            // en disco
            String destinoFile = new StringBuffer(String.valueOf(pathDestino)).append("/").append(archivoACopiar.getNombre()).toString();
            File fileDestino = new File(destinoFile);
            boolean copiar = true;
            if (fileDestino.isFile() && fileDestino.exists()) {
                mensajes = new StringBuffer(String.valueOf(mensajes)).append(" ").append(archivoACopiar.getNombre()).append(",").toString();
                copiar = false;
            }
            if (copiar) {
                // For a file in the root folder the folder path is "", which gives "base//name".
                // Linux reads the doubled slash as one.
                String pathArchivoOrigen = new StringBuffer(String.valueOf(pathAbsolutoHastaCarpetaRaiz)).append("/").append(obtenerPathCompletoCarpeta(archivoACopiar.getCarpeta(), false)).toString();
                boolean proceso_copiar = ProcesosEnLinux.copiarCP(new StringBuffer(String.valueOf(pathArchivoOrigen)).append("/").append(archivoACopiar.getNombre()).toString(), pathDestino);
                if (!proceso_copiar) {
                    throw new Exception();
                }
                alMenosUnMaterialSeMovioOCopio = true;
                Archivo archivoNuevo = new Archivo();
                archivoNuevo.setCantidadDownloads(new Integer(0));
                archivoNuevo.setDescripcion(archivoACopiar.getDescripcion());
                archivoNuevo.setFechaUp(Utils.hoySqlDate());
                archivoNuevo.setNombre(archivoACopiar.getNombre());
                archivoNuevo.setTamanio(archivoACopiar.getTamanio());
                archivoNuevo.setPath(pathDestino);
                archivoNuevo.setTiempoEstimado(archivoACopiar.getTiempoEstimado());
                archivoNuevo.setCarpeta(carpetaPadre);
                // base de datos
                persistencia.hacerPersistente(archivoNuevo);
            }
        }
        if (mensajes.compareTo("") != 0) {
            mensajes = mensajes.substring(0, mensajes.length() - 1);
        }
        return mensajes;
    }

    /*
     * Al cortar solo cambio el atributo path de la clase Archivo y el nombre del padre en el caso de Carpeta
     * @param carpetaACopiar => carpeta a cortar
     * @param pathAbsoluto => nuevo path absoluto de la carpeta updateada
     * @param pathAbsolutoHastaCarpetaRaiz
     */

    private void cortarCarpetaEnBaseDatos(Carpeta carpetaACopiar, String pathAbsoluto, String pathAbsolutoHastaCarpetaRaiz) throws Exception {
        // Call this while the folder still hangs from its old parent and still sits at its old
        // place on disk. It rebuilds each file's old path from the current parent chain and only
        // updates files it finds there, so calling it after setPadre or after the move would
        // update nothing. Files missing from the old location keep their stored path. A child
        // folder gets pathAbsoluto plus its own name, e.g. "/dest/A" gives "/dest/A/B" for child
        // B.
        if (carpetaACopiar.getArchivos() != null && !carpetaACopiar.getArchivos().isEmpty()) {
            Iterator iter = carpetaACopiar.getArchivos().iterator();
            while (iter.hasNext()) {
                Archivo archivoACopiar = (Archivo) iter.next();
                String pathArchivoOrigen = new StringBuffer(String.valueOf(pathAbsolutoHastaCarpetaRaiz)).append("/").append(obtenerPathCompletoCarpeta(archivoACopiar.getCarpeta(), false)).append("/").append(archivoACopiar.getNombre()).toString();
                File fileOrigen = new File(pathArchivoOrigen);
                //si el arhivo existe
                if (fileOrigen.isFile() && fileOrigen.exists()) {
                    /*
                     * Update de la base de datos del atributo path
                     */
                    archivoACopiar.setPath(pathAbsoluto);
                }
            }
        }
        // HAGO RECURSION SI TIENE CARPETAS HIJOS
        if (carpetaACopiar.getHijos() != null && !carpetaACopiar.getHijos().isEmpty()) {
            Iterator iter = carpetaACopiar.getHijos().iterator();
            while (iter.hasNext()) {
                Carpeta carpetasHijos = (Carpeta) iter.next();
                //Obtengo el path absoluto para la carpeta hijo
                //Modifico el path absoluto de la misma en la base de datos
                cortarCarpetaEnBaseDatos(carpetasHijos, new StringBuffer(String.valueOf(pathAbsoluto)).append("/").append(carpetasHijos.getNombre()).toString(), pathAbsolutoHastaCarpetaRaiz);
            }
        }
    }

    /**
     * Obtener el archivo con identificador idArchivo.
     *
     * @param idArchivo
     * @return
     * @throws Exception
     */
    public Archivo getArchivo(Long idArchivo) throws Exception {
        return (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
    }

    /**
     * Comprime las carpetas y/o archivos elegidos y devuelve el nombre del
     * archivo comprimido seguido de la fecha, o null si no se pudo comprimir.
     *
     * @param idCarpetaPrincipal
     * @param pathHastaCarpetaMateriales
     * @param carpetaRaiz
     * @param idAula
     * @return
     * @throws Exception
     */
    public String comprimirCarpeta(String idCarpetaPrincipal, String[] carpetasCopiarCortar, String[] archivosCopiarCortar, String pathHastaCarpetaMateriales, String carpetaRaiz, Long idAula, Long idPersona, String recurso) throws Exception {
        String nombreArchivoZip = "";
        String pathCompletoComprimir = "";
        String pathCarpetasComprimir = "";
        String pathArchivosComprimir = "";
        Carpeta carpeta = null;
        String idCarpeta = "";
        String pathContenedor = "";

        //CASO ESPECIAL PARA RECURSO MATERIALES COMPARTIDOS
        //cada valor tiene la forma "idArchivo@carpetaPersonalDelDuenioDelArchivo"
        if (recurso.compareTo(RECURSOS.MATERIALES_COMPARTIDOS) == 0) {
            Archivo archivo = null;
            String idArchivo = "";
            String carpetaPersonalDelDuenioDelArchivo = "";
            String valorCompletoCheckboxArchivo = null;
            Carpeta carpetaPadre = null;
            // ARCHIVOS
            if (archivosCopiarCortar != null) {
                for (int i = 0; i < archivosCopiarCortar.length; i++) {
                    valorCompletoCheckboxArchivo = archivosCopiarCortar[i];
                    // Each value must contain "@". Without it indexOf gives -1 and substring(0,
                    // -1) throws StringIndexOutOfBoundsException. The text after the first "@" is
                    // the owner's personal folder name; it is sanitized and checked to be a direct
                    // child of pathHastaCarpetaMateriales before any path is built from it.
                    int idx = valorCompletoCheckboxArchivo.indexOf("@");
                    idArchivo = valorCompletoCheckboxArchivo.substring(0, idx);
                    carpetaPersonalDelDuenioDelArchivo = ManejoString.eliminarCaractaresRaros(valorCompletoCheckboxArchivo.substring(idx + 1));
                    if (!esCarpetaDirectaDe(pathHastaCarpetaMateriales, carpetaPersonalDelDuenioDelArchivo)) {
                        throw new Exception();
                    }
                    archivo = getArchivo(Long.valueOf(idArchivo));
                    carpetaPadre = archivo.getCarpeta();
                    //además como se tratan de archivos puede que se encuentren en una carpeta
                    //que este dentro del directorio personal del alumno, entonces solo tomo el path
                    //de la carpeta dentro de su carpeta personal
                    pathContenedor = obtenerPathContenedorDeLaCarpeta(carpetaPadre);

                    //me aseguro que no es una carpeta raiz
                    if (carpetaPadre.getPadre() != null) {
                        //si ya habia escrito uno agrego la / para separarlos
                        if (pathContenedor.compareTo("") != 0) {
                            pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append("/").toString();
                        }
                        pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append(carpetaPadre.getNombre()).append("/").toString();
                    }
                    pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append(archivo.getNombre()).toString();
                    // Paths are relative to pathHastaCarpetaMateriales and start with the owner's
                    // folder. Example: owner folder "p1" and file "doc.pdf" in folder B under root
                    // > A > B give "p1/A/B/doc.pdf". The same file directly in the root folder
                    // gives "p1/doc.pdf".
                    pathContenedor = new StringBuffer(String.valueOf(carpetaPersonalDelDuenioDelArchivo)).append("/").append(pathContenedor).toString();
                    pathArchivosComprimir = new StringBuffer(String.valueOf(pathArchivosComprimir)).append(pathContenedor).append(" ").toString();
                }
                pathCompletoComprimir = pathArchivosComprimir;
            }
        } else {
            if (idCarpetaPrincipal != null) {
                carpeta = getCarpeta(Long.valueOf(idCarpetaPrincipal));
                // With a principal folder the other selections are not added to the archive, and
                // "." takes everything under pathHastaCarpetaMateriales. The selected files are
                // still counted as downloads further down.
                pathCompletoComprimir = ".";
            } else {
                if (carpetasCopiarCortar != null) {
                    for (int i = 0; i < carpetasCopiarCortar.length; i++) {
                        idCarpeta = carpetasCopiarCortar[i];
                        carpeta = getCarpeta(Long.valueOf(idCarpeta));
                        pathContenedor = obtenerPathContenedorDeLaCarpeta(carpeta);
                        if (pathContenedor.compareTo("") != 0) {
                            pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append("/").toString();
                        }
                        pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append(carpeta.getNombre()).toString();
                        pathCarpetasComprimir = new StringBuffer(String.valueOf(pathCarpetasComprimir)).append(pathContenedor).append(" ").toString();
                    }
                }
                Archivo archivo = null;
                String idArchivo = "";
                Carpeta carpetaPadre = null;
                pathContenedor = "";
                // ARCHIVOS
                if (archivosCopiarCortar != null) {
                    for (int i = 0; i < archivosCopiarCortar.length; i++) {
                        idArchivo = archivosCopiarCortar[i];
                        archivo = getArchivo(Long.valueOf(idArchivo));
                        carpetaPadre = archivo.getCarpeta();
                        //además como se tratan de archivos puede que se encuentren en una carpeta
                        //que este dentro del directorio personal del alumno, entonces solo tomo el path
                        //de la carpeta dentro de su carpeta personal
                        pathContenedor = obtenerPathContenedorDeLaCarpeta(carpetaPadre);

                        //me aseguro que no es una carpeta raiz
                        if (carpetaPadre.getPadre() != null) {
                            //si ya habia escrito uno agrego la / para separarlos
                            if (pathContenedor.compareTo("") != 0) {
                                pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append("/").toString();
                            }
                            pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append(carpetaPadre.getNombre()).append("/").toString();
                        }
                        pathContenedor = new StringBuffer(String.valueOf(pathContenedor)).append(archivo.getNombre()).toString();
                        pathArchivosComprimir = new StringBuffer(String.valueOf(pathArchivosComprimir)).append(pathContenedor).append(" ").toString();
                    }
                }
                // Entries are separated by single spaces and each list ends with a space. Example:
                // folder B under A plus file x.pdf in A give "A/B  A/x.pdf ". An empty selection
                // gives " ".
                pathCompletoComprimir = new StringBuffer(String.valueOf(pathCarpetasComprimir)).append(" ").append(pathArchivosComprimir).toString();
            }
        }
        ControlAula controlAula = new ControlAula(persistencia);
        Aula aula = controlAula.getCurso(idAula);
        String nombreAula = "Campus";
        if (aula != null && aula.getNombre() != null) {
            nombreAula = aula.getNombre();
        }
        if (recurso.compareTo(RECURSOS.MIS_MATERIALES) == 0) {
            nombreAula = RECURSOS.MIS_MATERIALES;
        } else if (recurso.compareTo(RECURSOS.MATERIALES_COMPARTIDOS) == 0) {
            nombreAula = RECURSOS.MATERIALES_COMPARTIDOS;
        }

        // The base name is the course name, or "Campus" when no course is found, or the resource
        // constant for personal and shared materials. It is sanitized and passed with 50 to
        // reduceNombreParaZIP.
        nombreArchivoZip = new StringBuffer(String.valueOf(nombreArchivoZip)).append(ManejoString.reduceNombreParaZIP(ManejoString.eliminarCaractaresRaros(nombreAula), 50)).toString();
        //Si el motor permite comprimir cada carpeta:
        String fechaComprimir = Utils.hoyFechaHoraStringSoloGuiones();
        // Download counters are only touched when compression succeeds. On failure the method
        // returns null and nothing is counted.
        boolean sePuedeComprimir = ProcesosEnLinux.comprimir(nombreArchivoZip, pathCompletoComprimir, pathHastaCarpetaMateriales, fechaComprimir);
        if (sePuedeComprimir) {
            // Every file in the chosen folders, recursively, counts one download for idPersona.
            if (idCarpetaPrincipal != null) {
                carpeta = getCarpeta(Long.valueOf(idCarpetaPrincipal));
                contarIntestosCarpeta(carpeta, idPersona);
            } else {
                if (carpetasCopiarCortar != null) {
                    for (int i = 0; i < carpetasCopiarCortar.length; i++) {
                        idCarpeta = carpetasCopiarCortar[i];
                        carpeta = getCarpeta(Long.valueOf(idCarpeta));
                        contarIntestosCarpeta(carpeta, idPersona);
                    }
                }

            }
            //UNICAMENTE SI EL RECURSO ES MATERIALES COMPARTIDOS
            if (recurso.compareTo(RECURSOS.MATERIALES_COMPARTIDOS) == 0) {
                //hay que separar los ids por el valor @ y se obtiene el ya el del archivo

                if (archivosCopiarCortar != null) {
                    String valorCompletoCheckboxArchivo = null;
                    String idArchivo = null;
                    for (int i = 0; i < archivosCopiarCortar.length; i++) {
                        valorCompletoCheckboxArchivo = archivosCopiarCortar[i];
                        int idx = valorCompletoCheckboxArchivo.indexOf("@");
                        idArchivo = valorCompletoCheckboxArchivo.substring(0, idx);
                        // These values still carry the "@owner" suffix, so only the part before
                        // "@" is used as the file id.
                        contarIntento(Long.valueOf(idArchivo), idPersona);
                    }
                }
            } else if (archivosCopiarCortar != null) {
                for (int i = 0; i < archivosCopiarCortar.length; i++) {
                    contarIntento(Long.valueOf(archivosCopiarCortar[i]), idPersona);

                }
            }

            // The result is the zip base name, a dash and the same timestamp that was passed to
            // comprimir.
            return new StringBuffer(String.valueOf(nombreArchivoZip)).append("-").append(fechaComprimir).toString();
        } else {
            return null;
        }
    }

    public String obtenerPathContenedorDeLaCarpetaPRUEBA(Carpeta carpeta) {
        return obtenerPathContenedorDeLaCarpeta(carpeta);
    }

    /**
     * Indica si nombreCarpeta corresponde a una carpeta ubicada directamente
     * dentro de pathBase.
     */
    private boolean esCarpetaDirectaDe(String pathBase, String nombreCarpeta) throws IOException {
        // Null or empty names are refused. Both paths are made canonical, which resolves "..", "."
        // and symbolic links, so only a single plain name whose real parent is the base passes.
        // With base "/m": "p1" passes and "p1/sub" fails. "." resolves to "/m" itself and fails,
        // and ".." resolves above the base and fails. A null base is read as the current
        // directory.
        if (nombreCarpeta == null || nombreCarpeta.length() == 0) {
            return false;
        }
        File base = new File(pathBase == null ? "" : pathBase).getCanonicalFile();
        File carpeta = new File(base, nombreCarpeta).getCanonicalFile();
        return base.equals(carpeta.getParentFile());
    }

    /**
     * Obtiene el path contenedor de la carpeta DENTRO de la carpeta PERSONAL del
     * usuario
     */
    private String obtenerPathContenedorDeLaCarpeta(Carpeta carpeta) {
        // Returns the path of the folders above carpeta, leaving out both the root and carpeta
        // itself. For root > A > B, folder B gives "A", while A and the root give "". Callers
        // append the folder name themselves.
        String pathCompleto = "";
        while (carpeta.getPadre() != null) {
            carpeta = carpeta.getPadre();

            if (pathCompleto.compareTo("") == 0 && carpeta.getPadre() != null) {
                pathCompleto = carpeta.getNombre();
            } else {
                if (carpeta.getPadre() != null) {
                    pathCompleto = new StringBuffer(String.valueOf(carpeta.getNombre())).append("/").append(pathCompleto).toString();
                }
            }
        }
        return pathCompleto;
    }

    /**
     * Recorro la carpeta y los archivos contando los intentos para cada uno de los
     * archivos.
     *
     * @param carpeta
     * @param idPersona
     * @throws Exception
     */
    private void contarIntestosCarpeta(Carpeta carpeta, Long idPersona) throws Exception {
        // Counts one download for every file in the folder and in all its subfolders.
        Set archivos = carpeta.getArchivos();
        Iterator iterator = archivos.iterator();
        while (iterator.hasNext()) {
            Archivo archivo = (Archivo) iterator.next();
            contarIntento(archivo.getId(), idPersona);
        }
        if (carpeta.getHijos() != null) {
            Set subCarpetas = carpeta.getHijos();
            Iterator iteratorSubCarpetas = subCarpetas.iterator();
            while (iteratorSubCarpetas.hasNext()) {
                Carpeta subCarpeta = (Carpeta) iteratorSubCarpetas.next();
                contarIntestosCarpeta(subCarpeta, idPersona);
            }
        }
    }

    /**
     * Guarda la cantidad de veces que los archivos son bajados por el usuario.
     *
     * @param idArch
     * @param idPersona
     * @return
     * @throws Exception
     */
    public String contarIntento(Long idArch, Long idPersona) throws Exception {
        // Buscar el arhivo
        Archivo archivo = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArch);

        //Buscar a la persona que ha hecho el intento.
        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);

        //Incrementar los intentos del archivo....
        archivo.setCantidadDownloads(new Integer(archivo.getCantidadDownloads().intValue() + 1));

        //Buscar la DescargaMaterial de esa persona. Hay una o debería haber una
        String filtro = new StringBuffer("persona.id == ").append(idPersona).append(" & archivo.id == ").append(idArch).toString();
        // The file's own counter always goes up by one. The person's record is created with 1 on
        // the first download and increased afterwards; if several records match, only the first is
        // updated. Example: a file at 4 downloads, fetched by a person for the first time, ends at
        // 5, with a new record of 1.
        Vector descargasHechasPorLaPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", "", filtro, null);
        if (descargasHechasPorLaPersona.isEmpty()) {
            // crear una nueva descarga
            DescargaMaterial descargaMaterial = new DescargaMaterial();
            persistencia.hacerPersistente(descargaMaterial);
            descargaMaterial.setArchivo(archivo);
            descargaMaterial.setPersona(persona);
            descargaMaterial.setCantidad(new Integer(1));
        } else {
            //Buscar la DescargaMaterial de esa persona. Hay una o debería haber una
            DescargaMaterial descargaMaterial = (DescargaMaterial) descargasHechasPorLaPersona.elementAt(0);
            //Agregar un intento. INCREMENTAR LA CANTIDAD
            descargaMaterial.setCantidad(new Integer(descargaMaterial.getCantidad().intValue() + 1));
        }
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Obtengo la cantidad de veces que ha bajado cada archivo.
     *
     * @param idArch
     * @return
     * @throws Exception
     */
    public Vector getDetalleDescargaArchivos(Long idArch) throws Exception {
        String filtro = new StringBuffer("archivo.id == ").append(idArch).toString();
        return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", "", filtro, null);
    }

    /**
     * Saber si la persona nunca abrio este objeto
     *
     * @param idArch
     * @param idPersona
     * @return
     * @throws Exception
     */
    public boolean nuncaHaAbiertoEsteArchivo(Long idArch, Long idPersona) throws Exception {
        //Buscar la DescargaMaterial de esa persona. Hay una o debería haber una
        String filtro = new StringBuffer("persona.id == ").append(idPersona).append(" & archivo.id == ").append(idArch).toString();
        // A null or empty result means no download record, so the answer is true.
        Vector descargasHechasPorLaPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", "", filtro, null);
        if (descargasHechasPorLaPersona != null && (!descargasHechasPorLaPersona.isEmpty())) {
            return false;
        }
        return true;
    }

    /**
     * Podria llamarse aunque es una copia de materiales...de todas formas para
     * la migracion se toma la carpeta MATERIAL como si fuera una de las
     * carpetas de la cual pende todo lo de esa IMMS.
     */
    public String migrandoCarpeta(Carpeta carpetaACopiar, Carpeta carpetaPadre, String pathCarpetaDestino, boolean esPrimera, Aula comiDest) {
        // Database only: no file is copied on disk. On the first call the target is picked from
        // the destination course by the path: "software" is checked first, then
        // "materialesAdicionales", otherwise the material folder. indexOf > 0 ignores a match at
        // position 0. Later calls create a new folder dated today under carpetaPadre, so comiDest
        // may be null there.
        String mensajes = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
        /*
         * Copia en Base de datos los archivos y las subcarpetas recursivamente.
         */
        Carpeta carpetaDondeCopiar = null;
        if (esPrimera) {
            if (pathCarpetaDestino.indexOf("software") > 0) {
                carpetaDondeCopiar = comiDest.getSoftware();
            } else {
                if (pathCarpetaDestino.indexOf("materialesAdicionales") > 0) {
                    carpetaDondeCopiar = comiDest.getMaterialAdicional();
                } else {
                    carpetaDondeCopiar = comiDest.getMaterial();
                }
            }

        } else {
            carpetaDondeCopiar = new Carpeta();
            carpetaDondeCopiar.setFechaCreacion(Utils.hoySqlDate());
            carpetaDondeCopiar.setNombre(carpetaACopiar.getNombre());
            persistencia.hacerPersistente(carpetaDondeCopiar);
            carpetaDondeCopiar.setPadre(carpetaPadre);
        }

        /*
         * Copio archivos
         */
        if (carpetaACopiar.getArchivos() != null && !carpetaACopiar.getArchivos().isEmpty()) {
            copiaArchivosBaseDatosSolamente(carpetaACopiar.getArchivos(), carpetaDondeCopiar, pathCarpetaDestino);
        }
        /*
         * HAGO LA RECURSION DEL METODO SI TIENE CARPETAS HIJAS
         */
        if (carpetaACopiar.getHijos() != null && !carpetaACopiar.getHijos().isEmpty()) {
            migrandoCarpetaEnRecursion(carpetaACopiar.getHijos(), carpetaDondeCopiar, pathCarpetaDestino);
        }
        return mensajes;
    }

    /**
     * Each child gets the destination path extended by its own name, and the files copied into it
     * store that path.
     */
    private void migrandoCarpetaEnRecursion(Set hijos, Carpeta carpetaPadre, String pathCarpetaDestino) {
        Iterator iter = hijos.iterator();
        while (iter.hasNext()) {
            Carpeta carpetaHijoACopiar = (Carpeta) iter.next();
            //le seteo el nuevo padre a la carpeta hijo y a los demas
            migrandoCarpeta(carpetaHijoACopiar, carpetaPadre, new StringBuffer(String.valueOf(pathCarpetaDestino)).append("/").append(carpetaHijoACopiar.getNombre()).toString(), false, null);

        }
    }

    /**
     * Recupera el archivo compartido (idArchivoCompartido) y cada una de las
     * aulas con identificacion idAulas_a_Asociar, sin crear ni eliminar
     * asociaciones.
     *
     * @param idAulas_a_Asociar
     * @param idArchivoCompartido
     * @return
     * @throws Exception
     */
    public String asociandoArchivoCompartidoConAulas(String[] idAulas_a_Asociar, String idArchivoCompartido) throws Exception {
        // Only loads the file and each course; the result is "" in every case. A non-numeric id
        // throws NumberFormatException.
        String retorno = "";
        Archivo archivo = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivoCompartido));
        if (idAulas_a_Asociar != null && idAulas_a_Asociar.length > 0) {
            for (int i = 0; i < idAulas_a_Asociar.length; i++) {
                Long idAula = new Long(idAulas_a_Asociar[i]);
                Aula aulaAsociar = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
            }
            return retorno;
        }
        return retorno;
    }

    /*
     * Para poder reutilizar el metodo crearCarpeta se debe tener en cuenta:
     * 1. inicialmente no existe una entidad "persona_carpeta" por lo tanto se debe crear la entidad
     * y ADEMAS que los MATERIALES PERSONALES se almacenen en otro directorio
     */
    public String crearCarpetaPersonal(Long idPersona, String pathCarpeta, String nombreCarpeta) throws Exception {
        // An existing directory is reused rather than refused, unlike in crearCarpeta. If anything
        // fails, only a directory created by this call is deleted, and the cause is printed and
        // replaced by a plain Exception.
        File f = null;
        boolean carpetaCreada = false;
        try {
            nombreCarpeta = ManejoString.eliminarCaractaresRaros(nombreCarpeta);
            f = new File(new StringBuffer(String.valueOf(pathCarpeta)).append("/").append(nombreCarpeta).toString());

            if (!f.exists()) {
                if (!f.mkdirs()) {
                    throw new Exception();
                }
                carpetaCreada = true;
            }
            // Se crea el objeto MiMaterial en BD
            MiMaterial carpetaPersonal = new MiMaterial();
            carpetaPersonal.setFechaCreacion(Utils.hoySqlDate());
            carpetaPersonal.setNombre(nombreCarpeta);
            persistencia.hacerPersistente(carpetaPersonal);
            carpetaPersonal.setPadre(null);
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
            persona.setCarpetaPersonal(carpetaPersonal);
            ConfiguracionPersonal confPers = null;
            if (persona.getConfiguracionPersonal() == null) {
                confPers = new ConfiguracionPersonal();
                persistencia.hacerPersistente(confPers);
                persona.setConfiguracionPersonal(confPers);

            } else {
                confPers = persona.getConfiguracionPersonal();
            }
            // The quota is set to the constant on every call, also when the configuration already
            // existed.
            confPers.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL));
        } catch (Exception e) {
            if (carpetaCreada && f.exists()) {
                deleteDir(f);
            }
            e.printStackTrace();
            throw new Exception();
        }
        return "";

    }

    /**
     * Obtener un vector con todas las asociaciones (ArchivoCompartidoAula) para
     * el Archivo con identificacion idArchivo.
     *
     * @param idArchivo
     * @return
     * @throws Exception
     */
    public Vector getArchivoCompartidoAula(Long idArchivo) throws Exception {
        // Returns null rather than an empty Vector when there are no associations, so callers must
        // check for null, as eliminarAsociacionesArchivoCompartido does. The getters below follow
        // the same rule.
        String filtro = new StringBuffer(" archivo.id == ").append(idArchivo).toString();
        Vector vectorArchivoCompartidoAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoCompartidoAula", "", filtro, null);
        if (vectorArchivoCompartidoAula == null || vectorArchivoCompartidoAula.isEmpty()) {
            return null;
        } else {
            return vectorArchivoCompartidoAula;
        }
    }

    /**
     * Obtener un vector con todas las asociaciones (PersonaArchivoCompartida) para
     * el Archivo con identificacion idArchivo.
     *
     * @param idArchivo
     * @return
     * @throws Exception
     */
    public Vector getArchivoCompartidoPersona(Long idArchivo) throws Exception {
        String filtro = new StringBuffer(" archivo.id == ").append(idArchivo).toString();
        Vector vectorArchivoCompartidoPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaArchivoCompartida", "", filtro, null);
        if (vectorArchivoCompartidoPersona == null || vectorArchivoCompartidoPersona.isEmpty()) {
            return null;
        } else {
            return vectorArchivoCompartidoPersona;
        }
    }

    /**
     * Obtengo los archivos compartidos con una/s Aula/s por la persona
     * identificada con idPersona.
     *
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getArchivoCompartidoAulaSegunPersona(Long idPersona) throws Exception {
        String filtro = new StringBuffer(" persona.id == ").append(idPersona).toString();
        Vector vectorArchivoCompartidoAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoCompartidoAula", "", filtro, null);
        if (vectorArchivoCompartidoAula == null || vectorArchivoCompartidoAula.isEmpty()) {
            return null;
        } else {
            return vectorArchivoCompartidoAula;
        }
    }

    /**
     * Obtener los Archivos que comparte con aulas una persona que se
     * identifica con idPersona.
     *
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getArchivosCompartidoConAulas(Long idPersona) throws Exception {
        // archivoCompartidoAula is the query variable declared in vars, bound to each association
        // in aulasAsociadasAlMaterial. The results are then sorted with
        // Utils.ordenarAlfabeticamenteVectorDeArchivos, and the method returns null when there are
        // none.
        Vector resultado = new Vector();
        String filtro = " aulasAsociadasAlMaterial.contains(archivoCompartidoAula)";
        filtro = new StringBuffer(String.valueOf(filtro)).append(" & archivoCompartidoAula.persona.id == ").append(idPersona).toString();
        String vars = "ArchivoCompartidoAula archivoCompartidoAula";
        Vector vectorArchivoCompartidoAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "nombre", filtro, vars);
        if (vectorArchivoCompartidoAula == null || vectorArchivoCompartidoAula.isEmpty()) {
            return null;
        } else {
            resultado = Utils.ordenarAlfabeticamenteVectorDeArchivos(vectorArchivoCompartidoAula);
            return resultado;
        }
    }

    /**
     * Obtener los Archivos que comparte una persona con otras personas se
     * identifica con idPersona.
     *
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getArchivosCompartidoAPersonas(Long idPersona) throws Exception {
        // Same pattern, filtered by the owner of the shared file rather than by the recipient.
        Vector resultado = new Vector();
        String filtro = " personasCompartidas.contains(personaArchivoCompartida)";
        filtro = new StringBuffer(String.valueOf(filtro)).append(" & personaArchivoCompartida.personaDueniaDelArchivo.id == ").append(idPersona).toString();
        String vars = "PersonaArchivoCompartida personaArchivoCompartida";
        Vector vectorArchivoCompartidoPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "nombre", filtro, vars);
        if (vectorArchivoCompartidoPersona == null || vectorArchivoCompartidoPersona.isEmpty()) {
            return null;
        } else {
            resultado = Utils.ordenarAlfabeticamenteVectorDeArchivos(vectorArchivoCompartidoPersona);
            return resultado;
        }
    }

    /**
     * Obtengo todas las asociaciones creadas para los archivos compartidos por
     * una persona con identificacion idPersona.
     *
     * @param idPersona
     * @return
     * @throws Exception
     */
    public Vector getArchivoCompartidoPersonaSegunPersona(Long idPersona) throws Exception {
        String filtro = new StringBuffer(" personaDueniaDelArchivo.id == ").append(idPersona).toString();
        Vector vectorArchivoCompartidoPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaArchivoCompartida", "", filtro, null);
        if (vectorArchivoCompartidoPersona == null || vectorArchivoCompartidoPersona.isEmpty()) {
            return null;
        } else {
            return vectorArchivoCompartidoPersona;
        }
    }

    /**
     * Se eliminan todas las asociaciones de un Archivo identificado con
     * idArchivo
     *
     * @param idArchivo
     */
    public void eliminarAsociacionesArchivoCompartido(Long idArchivo) throws Exception {
        /*
         * Eliminar todas las asociaciones Aula
         */
        Vector vectorArchivoCompartidoAula = getArchivoCompartidoAula(idArchivo);
        if (vectorArchivoCompartidoAula != null && (!vectorArchivoCompartidoAula.isEmpty())) {
            persistencia.deletePersistente(vectorArchivoCompartidoAula);
        }
        /*
         * Eliminar todas las asociaciones Persona
         */
        Vector vectorArchivoCompartidoPersonas = getArchivoCompartidoPersona(idArchivo);
        if (vectorArchivoCompartidoPersonas != null && (!vectorArchivoCompartidoPersonas.isEmpty())) {
            persistencia.deletePersistente(vectorArchivoCompartidoPersonas);
        }
    }

    /**
     * Metodos para obtener espacio utilizado
     */
    public ResultSet getEspacioUtilizado(Long idCarpeta) {
        // Calls the database function size_carpeta with the id written into the text, e.g. id 12
        // gives " select size_carpeta(12)". The ResultSet is returned as ejecutarSQL gives it.
        String sql = "";
        ResultSet espacio = null;
        sql = new StringBuffer(String.valueOf(sql)).append(" select size_carpeta(").append(idCarpeta).append(")").toString();
        espacio = ejecutarSQL(sql);
        return espacio;
    }

    /**
     * Elimina de la BD la carpeta personal, sus archivos (con sus asociaciones
     * de archivo compartido) y sus subcarpetas.
     */
    private void eliminarCarpetaPersonalEnProfundidad(Carpeta carpeta) throws Exception {
        // Each file's sharing associations are deleted before the file itself, then the
        // subfolders, then the folder.
        Iterator iterArchivos = carpeta.getArchivos().iterator();
        while (iterArchivos.hasNext()) {
            Archivo archivo = (Archivo) iterArchivos.next();
            //Eliminar las asociaciones del archivo compartido
            this.eliminarAsociacionesArchivoCompartido(archivo.getId());
            persistencia.deletePersistente(archivo);
        }
        Iterator iterHijos = carpeta.getHijos().iterator();
        while (iterHijos.hasNext()) {
            Carpeta carpetaHija = (Carpeta) iterHijos.next();
            eliminarCarpetaPersonalEnProfundidad(carpetaHija);
        }
        persistencia.deletePersistente(carpeta);
    }

    /**
     * ELIMINAR CARPETA PERSONAL (S) Eliminar las carpetas con identificacion
     * idsCarpetasEliminar
     *
     * @param idsCarpetasEliminar
     * @return
     * @throws Exception
     */
    public String eliminarCarpetasPersonales(Vector idsCarpetasEliminar, String pathCarpetaRaizMaterial) throws Exception {
        /*
         * Recorro todas las carpetas a eliminar
         * Obtengo la carpeta y el path completo
         */
        Enumeration enumeration = idsCarpetasEliminar.elements();
        // Same order as eliminarCarpetas: disk first, then database. A failed deleteDir throws
        // with this folder's rows untouched.
        while (enumeration.hasMoreElements()) {
            Long idCarpeta = (Long) enumeration.nextElement();
            Carpeta carpeta = (Carpeta) persistencia.getObjectoPorId("persistencia.dominio.Carpeta", idCarpeta);
            //Eliminando la carpeta en el FS
            File f = new File(new StringBuffer(String.valueOf(pathCarpetaRaizMaterial)).append("/").append(obtenerPathCompletoCarpeta(carpeta, false)).toString());
            if (!deleteDir(f)) {
                throw new Exception();
            }
            //Elimino la carpeta de la BD
            eliminarCarpetaPersonalEnProfundidad(carpeta);
        }
        return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
    }
}
