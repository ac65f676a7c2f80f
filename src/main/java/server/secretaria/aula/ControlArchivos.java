package server.secretaria.aula;

import comun.constantes.ARCHIVO_DE;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.administracion.ControlAdministracion;
import server.aula.ControlAula;
import server.datosPersonales.ControlDatosPersonales;
import server.general.Util;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.Utils;
import utils.mail.EnviarMailGmail;

/**
 * Builds student accounts from uploaded files. It reads rows in several column layouts, finds or
 * creates each Persona by document number and enrols them in the campus, carrera and aula. A
 * preview mode creates no persons or enrolments. All persistence goes through the Persistencia
 * given to the constructor.
 */
public class ControlArchivos {
  private Persistencia persistencia;
  public ControlArchivos(Persistencia persistencia) {
    this.persistencia = persistencia;
  }
  public Object[] grabarArchivo(Long idPersona
                , String pathArchivoAbsoluto, String descripcion
                , Long idSubCarpeta, String grabar, String formato
                , String idAula, Vector archivos,Long idPersonaAct) {
    try {

      String nombreArchivo = "";
      // Only the first entry of archivos names the file that is parsed, after
      // ManejoString.eliminarCaractaresRaros cleans its name. An empty vector throws here and ends
      // in the outer catch with a rollback and null.
      File file=new File((String)archivos.elementAt(0));
			if (file!=null){
				nombreArchivo=ManejoString.eliminarCaractaresRaros(file.getName());
			}
			// Any earlier file with the same cleaned name in the target folder is deleted before
			// the attachments are stored.
			File f = new File(pathArchivoAbsoluto +"/"+nombreArchivo);
			if (f.isFile()) {
         f.delete();
			}

      ControlMultiplesAdjuntos controlMultiplesAdjuntos=new ControlMultiplesAdjuntos(persistencia);
      try {
        Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona" , idPersona);

        controlMultiplesAdjuntos.almacenarMultiplesAdjuntosEnCarpeta(archivos,persona,pathArchivoAbsoluto , descripcion
                                                  ,null,false,ARCHIVO_DE.CARGAR_ALUMNOS_ARCHIVO);

      }
      catch(Exception e) {
          e.printStackTrace();
          // Rethrown so that the outer catch rolls back and returns null instead of going on to
          // parse.
          throw e;
      }
      // The parsers open Singleton.PATH_ARCHIVOS_ALUMNOS plus the cleaned name, not
      // pathArchivoAbsoluto. An unknown formato returns null, the same value used for failures.
      if (formato.compareTo("formatoPropio")==0) {
        return crearCuentasDesdeArchivo(nombreArchivo, grabar, idAula, "formatoPropio",idPersonaAct);
      }
      else if (formato.compareTo("formatoDistancia")==0) {
        return crearCuentasDesdeArchivo(nombreArchivo, grabar, idAula, "formatoDistancia",idPersonaAct);
      }
      else if (formato.compareTo("formatoPropioPuntoYComa")==0) {
        return crearCuentasDesdeArchivoConComa(nombreArchivo, grabar, idAula ,idPersonaAct);
      }
      else {
        return null;
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
      persistencia.rollback();
      return null;
    }
  }


  /*grabarAlumnosDeArchivo
   * Crea las cuentas a partir de un archivo ya almacenado, segun el formato indicado.
  */
  public Object[] grabarAlumnosDeArchivo(String pathArchivoAbsoluto, String descripcion
                , Long idSubCarpeta, String grabar, String formato,
                String idAula,String nombreArchivo,Long idPersonaAct) {
    // Same dispatch as grabarArchivo, for a file already stored. A null formato throws and ends in
    // a rollback and null.
    try {
      if (formato.compareTo("formatoPropio")==0) {
        return crearCuentasDesdeArchivo(nombreArchivo, grabar, idAula, "formatoPropio",idPersonaAct);
      }
      else if (formato.compareTo("formatoDistancia")==0) {
        return crearCuentasDesdeArchivo(nombreArchivo, grabar, idAula, "formatoDistancia",idPersonaAct);
      }
      else if (formato.compareTo("formatoPropioPuntoYComa")==0) {
        //El formato "formatoPropioPuntoYComa" es similar al "formatoPropio" con la diferencia que
        //los registros se delimitan por ";".
        return crearCuentasDesdeArchivoConComa(nombreArchivo, grabar, idAula ,idPersonaAct);
      }
      else {
        return null;
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
      persistencia.rollback();
      return null;
    }
  }



  public String getNombreComision(String idComisionStr) {
    try {
      // "555" means no commission and maps to "Ninguna". A null or unparsable id, a missing aula,
      // or one that is not a Comision all end in "".
      if (idComisionStr.compareTo("555")==0) {
        return "Ninguna";
      }
       Long idComision = Long.decode(idComisionStr);
       Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idComision);
       return ((Comision) aula).getNombre();
    }
    catch (Exception e) {
      e.printStackTrace();
      return "";
    }

  }

  public Vector getAulas() throws Exception {
    // Courses, ordered by upper-cased name, come first, then organizations ordered by name. Both
    // exclude aulas whose state is finished or deleted.
    Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
      "nombre.toUpperCase()", "estadoAula.descripcion !=\""+ESTADO_AULAS.FINALIZADO+"\" && estadoAula.descripcion !=\""+ESTADO_AULAS.ELIMINADO+"\"");
    aulas.addAll(persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
      "nombre", "estadoAula.descripcion !=\""+ESTADO_AULAS.FINALIZADO+"\" && estadoAula.descripcion !=\""+ESTADO_AULAS.ELIMINADO+"\""));
    return aulas;
  }

  /*
   * funcion verificarSeparadores: para validar si el separador pasado sirve o no
   * Entrada: linea -> una linea del archivo
   *          separador -> el token pasado
   * Salida:  t -> cantidad de veces que aparece el caracter del parametro separador
   *
   * Con el fin   de evitar que se produzcan errores si se ingresa un separador sin
   * haberlo elegido
   */
  private int verificarSeparadores(String linea,String separador){
    // Counts occurrences of the separator's first character, so "DNI;123;PEREZ;JUAN;-" with ";"
    // gives 4. A null line or an empty separator throws and yields 0, which callers treat as a
    // wrong separator.
    int a, t;
    t=0;
    try{
      for(a=0;a<linea.length();a++){
        if(linea.charAt(a)== separador.charAt(0)){
           t = t+1;
        }
      }
      return t;
    }
    catch (Exception e) {
      t=0;
    }
    return t;
  }


  /*crearCuentasDesdeArchivoConComa:
   * crea las cuentas leyendo los datos de un archivo con formato "tipodoc;nrodoc;apellido;nombre;email" donde
   * los tokens son separados por ";"
   *
   * En la columna del numero de documento se retiran los espacios y los "." en la creacion del alumno.
   */
  public Object[] crearCuentasDesdeArchivoConComa(String nombreArchivo
          , String grabar, String idAulaStr,Long idPersonaAct) {

    try {
      Integer nrvalor = new Integer(0);
      String apellido = new String("");
      String nombre = new String("");
      String numeroDoc = new String("");
      String tipoDoc = new String("");
      String email =  new String("");
      int i = 0;
      int j = 0;
      int COLUMNA_TIPO_DOC=1;
      int COLUMNA_NRODOC=2;
      int COLUMNA_APELLIDO=3;
      int COLUMNA_NOMBRE=4;
      int COLUMNA_EMAIL=5;

      boolean ban = false;
      int idPersona = 0;
      String creada = "";
      File f = new File(Singleton.PATH_ARCHIVOS_ALUMNOS
              + nombreArchivo);
      RandomAccessFile raf = new RandomAccessFile(Singleton.PATH_ARCHIVOS_ALUMNOS
              + nombreArchivo
              , "rw");
      String actualLine = new String("");
      String actualString = new String("");
      String temp = new String("");
      Vector vectorPersonas = new Vector();
      Vector vectorObjetosPersonas = new Vector();
      Long idAula = Long.decode(idAulaStr);
      int skp = 0;
      boolean tieneTokenPuntoyComa=false;
      actualLine = raf.readLine();

      //se valida el separador,para evitar que produzca error
      if (verificarSeparadores(actualLine,";")<=3){
        raf.close();
        return null; //separador incorrecto
      }


      // The bound is the file length in bytes, far above the line count. The loop really ends when
      // readLine returns null or a line throws, since both push indx to the length. Any exception
      // on a line therefore stops reading, and the rows already collected are kept.
      for (int indx = 0; indx < raf.length(); indx++) {

        try {
          if (indx > 0) {
            actualLine = raf.readLine();
          }
          if (actualLine != null) {
            // indexOf(...)>0 ignores a ";" in the very first position. If no line has one past
            // that point, the method returns null even though rows were collected.
            if (!tieneTokenPuntoyComa && actualLine.indexOf(";")>0 ) {
              tieneTokenPuntoyComa=true;
            }
            // Reset for each line, so a row without a fifth column is stored with "-", which
            // crearPersonaDesdeArchivo treats as no e-mail.
            email = "-";
            StringTokenizer stk = new StringTokenizer(actualLine);
            while (stk.hasMoreTokens()) {
              skp++;
              // Passing the delimiter here replaces the tokenizer's initial whitespace set, so
              // spaces inside a field are kept. Consecutive ";" count as one delimiter, so an
              // empty field shifts the following columns left: "DNI;;PEREZ" puts PEREZ in column
              // 2.
              actualString = stk.nextToken(";");

              if (skp==COLUMNA_APELLIDO){
               apellido=actualString;
              }
              if (skp==COLUMNA_NOMBRE){
               nombre=actualString;
              }
              if (skp==COLUMNA_TIPO_DOC){
               tipoDoc=actualString;
              }
              if(skp==COLUMNA_EMAIL){
                email = actualString;
              }

              // The document is trimmed, then every "." and space is dropped, so " 12.345.678 "
              // becomes "12345678".
              if(skp==COLUMNA_NRODOC) {
                numeroDoc="";
                actualString = actualString.trim();
                for(int x = 0; x<actualString.length(); x++) {
                  if(actualString.charAt(x) =='.' || actualString.charAt(x)==' ') {                     
                  }
                  else {
                    numeroDoc += actualString.charAt(x);
                  }
                 }
              }

            }
            Object[] retorno = new Object[2];
            retorno = crearPersonaDesdeArchivo(
                    tipoDoc,numeroDoc, nombre
                    ,apellido, idAula, grabar, email,idPersonaAct);
            creada = (String) retorno[0];
            Persona objetoPersona = (Persona) retorno[1];
            String nombreComision = (String) retorno[2];

            // This row layout is shared with crearCuentasDesdeArchivoYaPrevisualizado: tipoDoc,
            // numeroDoc, nombre, apellido, creada, nombreComision, email. Both sets of indexes
            // must stay in step.
            Object[] personaActual = new Object[7];
            personaActual[0] = tipoDoc;
            personaActual[1] = numeroDoc;
            personaActual[2] = nombre;
            personaActual[3] = apellido;
            personaActual[4] = creada;
            personaActual[5] = nombreComision;
            personaActual[6] = email;
            vectorPersonas.addElement(personaActual);
            vectorObjetosPersonas.addElement(objetoPersona);

            skp = 0;
          }
          else {
            long e = raf.length();
            indx = Integer.parseInt(Long.toString(e));

          }

        } catch (Exception ee) {
          ee.printStackTrace();
          long e = raf.length();
          indx = Integer.parseInt(Long.toString(e));
        }
      }
      // Returns null when no line had ";" after its first character. Otherwise slot 0 holds the
      // rows and slot 1 the Persona objects in the same order, with null where a preview found no
      // person.
      raf.close();
      if (!tieneTokenPuntoyComa){
        return null;
      }
      else {
        Object[] retorno = new Object[2];
        retorno[0] = vectorPersonas;
        retorno[1] = vectorObjetosPersonas;
        return retorno;
      }

    } catch (Exception ee) {
      ee.printStackTrace();
      return null;
    }
  }


  /*crearCuentasDesdeArchivoSIAL:
   * columnas separadas por "+": tipodoc+nrodoc+apellido y nombre
   *
   * En la columna del numero de documento se retiran los espacios y los "." en la creacion del alumno.
   */
  public Object[] crearCuentasDesdeArchivoSIAL(String nombreArchivo
          , String grabar, String idAulaStr,Long idPersonaAct) {

    try {
      Integer nrvalor = new Integer(0);
      String apellido = new String("");
      String nombre = new String("");
      String numeroDoc = new String("");
      String tipoDoc = new String("");
      int i = 0;
      int j = 0;
      int COLUMNA_NOMBRE=3;
      int COLUMNA_TIPODOC=1;
      int COLUMNA_NRODOC=2;

      boolean ban = false;
      int idPersona = 0;
      String creada = "";

      File f = new File(Singleton.PATH_ARCHIVOS_ALUMNOS
              + nombreArchivo);
      RandomAccessFile raf = new RandomAccessFile(Singleton.PATH_ARCHIVOS_ALUMNOS
              + nombreArchivo
              , "rw");
      String actualLine;
      String actualString;
      String parte1 = new String("");
      String parte2 = new String("");
      Vector vectorPersonas = new Vector();
      Vector vectorObjetosPersonas = new Vector();
      Long idAula = Long.decode(idAulaStr);
      int skp = 0;
      actualLine = raf.readLine();

      //se valida el separador,para evitar que produzca error
      if (verificarSeparadores(actualLine,"+")<2){
        raf.close();
        return null; //separador incorrecto
      }


      for (int indx = 0; indx < raf.length(); indx++) {

        try {
          if (indx > 0) {
            actualLine = raf.readLine();
          }
          if (actualLine != null) {

            StringTokenizer stk = new StringTokenizer(actualLine);
            while (stk.hasMoreTokens()) {
              skp++;
              actualString = stk.nextToken("+");

              if (skp==COLUMNA_NOMBRE){
                try{
                  if (actualString.indexOf("'")!=-1){
                    parte1 = actualString.substring(0,actualString.indexOf("'"));
                  }
                  int windx0 = (actualString.indexOf("'")+1);
                  parte2 = actualString.substring(windx0,actualString.length());
                  if (parte1!="" && parte2!=""){
                    actualString=parte1+parte2;
                  }
                  // The name is split at the first space, so "PEREZ JUAN CARLOS" gives apellido
                  // "PEREZ" and nombre "JUAN CARLOS", and a compound surname is cut after its
                  // first word. Without a space the whole text becomes nombre.
                  if (actualString.indexOf(" ")!=-1)
                    apellido = actualString.substring(0,actualString.indexOf(" "));
                  int windx = (actualString.indexOf(" ")+1);
                  nombre = actualString.substring(windx,actualString.length());


                  parte1="";parte2="";
                } catch (Exception ee){
                  ee.printStackTrace();
                  apellido="";nombre="";
                }
              }
              if (skp==COLUMNA_TIPODOC){
               tipoDoc=actualString;
              }
              // The document is cleaned as in the other readers: it is trimmed and every "." and
              // space is removed.
              if(skp==COLUMNA_NRODOC) {
                numeroDoc="";
                actualString = actualString.trim();
                for(int x = 0; x<actualString.length(); x++) {
                  if(actualString.charAt(x) =='.' || actualString.charAt(x)==' ') {
                  }
                  else {
                    numeroDoc += actualString.charAt(x);
                  }
                 }
              }

            }
            // Unlike crearPersonaDesdeArchivo, crearPersonaSial uses the plain document as login
            // and a placeholder e-mail, and sends no mail.
            Object[] retornoCreacion = crearPersonaSial(
                    tipoDoc,numeroDoc, nombre
                    ,apellido, idAula, grabar, idPersonaAct);
            creada = (String) retornoCreacion[0];
            Persona personaCreada = (Persona) retornoCreacion[1];
            String nombreComision = (String) retornoCreacion[2];

            // Only six slots and no e-mail, so these rows do not fit
            // crearCuentasDesdeArchivoYaPrevisualizado.
            Object[] personaActual = new Object[6];
            personaActual[0] = tipoDoc;
            personaActual[1] = numeroDoc;
            personaActual[2] = nombre;
            personaActual[3] = apellido;
            personaActual[4] = creada;
            personaActual[5] = nombreComision;
            vectorPersonas.addElement(personaActual);
            vectorObjetosPersonas.addElement(personaCreada);

            skp = 0;
          }
          else {
            long e = raf.length();
            indx = Integer.parseInt(Long.toString(e));

          }
        } catch (Exception ee) {
          ee.printStackTrace();
          long e = raf.length();
          indx = Integer.parseInt(Long.toString(e));
        }
      }
      // Unlike the other readers, there is no check that separators appeared beyond the first
      // line. Any collected rows are returned.
      raf.close();
      Object[] retorno = new Object[2];
      retorno[0] = vectorPersonas;
      retorno[1] = vectorObjetosPersonas;
      return retorno;

    } catch (Exception ee) {
      ee.printStackTrace();
      return null;
    }
  }








  /*crearCuentasDesdeArchivo:
   * formato puede ser "formatoPropio" o "formatoDistancia"
   *
   * Entrada, columnas separadas por "+":
   * formatoPropio:    TipoDoc+NroDoc+Apellido+Nombre+Email
   * formatoDistancia: Apellido+Nombre+NroDoc+TipoDoc+Email
   *
   * En la columna del numero de documento se retiran los espacios y los "." en la creacion del alumno.
   */
  public Object[] crearCuentasDesdeArchivo(String nombreArchivo
          , String grabar, String idAulaStr, String formato,Long idPersonaAct) {

    try {
      Integer nrvalor = new Integer(0);
      String apellido = new String("");
      String nombre = new String("");
      String numeroDoc = new String("");
      String tipoDoc = new String("");
      String email = new String("");
      int i = 0;
      int j = 0;

      int COLUMNA_TIPO_DOC=1;
      int COLUMNA_NRODOC=2;
      int COLUMNA_APELLIDO=3;
      int COLUMNA_NOMBRE=4;
      int COLUMNA_EMAIL=5;

      // In formatoDistancia, "PEREZ+JUAN+12.345.678+DNI" gives apellido PEREZ, nombre JUAN,
      // numeroDoc 12345678 and tipoDoc DNI. Any formato other than "formatoDistancia" keeps the
      // formatoPropio order.
      if (formato.compareTo("formatoDistancia")==0) {
        COLUMNA_TIPO_DOC=4;
        COLUMNA_NRODOC=3;
        COLUMNA_APELLIDO=1;
        COLUMNA_NOMBRE=2;
        COLUMNA_EMAIL=5;
      }

      boolean ban = false;
      int idPersona = 0;
      String creada = "";
      String loginMail="";
      File f = new File(Singleton.PATH_ARCHIVOS_ALUMNOS
              + nombreArchivo);
      RandomAccessFile raf = new RandomAccessFile(Singleton.PATH_ARCHIVOS_ALUMNOS
              + nombreArchivo
              , "rw");
      String actualLine = new String("");
      String actualString = new String("");
      Vector vectorPersonas = new Vector();
      Vector vectorObjetosPersonas = new Vector();
      Long idAula = Long.decode(idAulaStr);
      int skp = 0;
      boolean tieneTokenMas = false;

      // There is no first-line separator check here, and each iteration reads its own line, the
      // first one included. A missing file is created empty by "rw", the loop does not run, and
      // null comes back because no "+" was seen.
      for (int indx = 0; indx < raf.length(); indx++) {

        try {
          actualLine = raf.readLine();
          if (actualLine != null) {
            // A "+" in the first position does not count. If no line has one past that point, null
            // is returned.
            if ((!tieneTokenMas && actualLine.indexOf("+")>0)) {
              tieneTokenMas = true;
            }
            email = "-";
            StringTokenizer stk = new StringTokenizer(actualLine);
            while (stk.hasMoreTokens()) {
              skp++;
              actualString = stk.nextToken("+");

              if (skp == COLUMNA_NOMBRE) {
                nombre = actualString;
              }
              if (skp == COLUMNA_APELLIDO) {
                apellido = actualString;
              }
                      if(skp == COLUMNA_EMAIL) {
                        email = actualString;
                      }

                      // The document is trimmed and every "." and space is dropped before creating
                      // the person.
                      if(skp==COLUMNA_NRODOC) {
                        numeroDoc="";
                        actualString = actualString.trim();
                        for(int x = 0; x<actualString.length(); x++) {
                          if(actualString.charAt(x) =='.' || actualString.charAt(x)==' ') {
                          }
                          else {
                            numeroDoc += actualString.charAt(x);
                          }
                         }
                      }
              if (skp == COLUMNA_TIPO_DOC) {
                tipoDoc = actualString;
              }
            }
            Object[] retornoCreacion = crearPersonaDesdeArchivo(
                    tipoDoc,numeroDoc, nombre
                    ,apellido, idAula, grabar, email,idPersonaAct);

            creada = (String) retornoCreacion[0];
            Persona objetoPersonaActual = (Persona) retornoCreacion[1];
            String nombreComision = (String) retornoCreacion[2];

            Object[] personaActual = new Object[7];
            personaActual[0] = tipoDoc;
            personaActual[1] = numeroDoc;
            personaActual[2] = nombre;
            personaActual[3] = apellido;
            personaActual[4] = creada;
            personaActual[5] = nombreComision;
            personaActual[6] = email;
            vectorPersonas.addElement(personaActual);
            vectorObjetosPersonas.addElement(objetoPersonaActual);

            skp = 0;
          }
          else {
            long e = raf.length();
            indx = Integer.parseInt(Long.toString(e));

          }

        } catch (Exception ee) {
          ee.printStackTrace();
          long e = raf.length();
          indx = Integer.parseInt(Long.toString(e));
        }
      }
      raf.close();
      if(!tieneTokenMas) {
        return null;
      }
      else {
        Object[] retorno = new Object[2];
        retorno[0] = vectorPersonas;
        retorno[1] = vectorObjetosPersonas;
        return retorno;
      }
    } catch (Exception ee) {
      ee.printStackTrace();
      return null;
    }
  }





    /*crearCuentasDesdeArchivoYaPrevisualizado:
   * crea las cuentas a partir de los datos ya leidos en la previsualizacion
   * (retornoGrabacion[0] contiene los datos de cada persona).
   */
  public Object[] crearCuentasDesdeArchivoYaPrevisualizado(String nombreArchivo, String grabar,
                                                           String idAulaStr, Object[] retornoGrabacion,Long idPersonaAct) {

    try {

      String apellido = new String("");
      String nombre = new String("");
      String numeroDoc = new String("");
      String tipoDoc = new String("");
      String email = new String("");
      Vector vectorPersonas = new Vector();
      Vector vectorObjetosPersonas = new Vector();
      Vector vectorPersonasLuego = new Vector();
      Long idAula = Long.decode(idAulaStr);
      vectorPersonas = (Vector)retornoGrabacion[0];
      Iterator iterator = vectorPersonas.iterator();

      while(iterator.hasNext()) {
        // Each row must have the seven-slot layout built by crearCuentasDesdeArchivo or
        // crearCuentasDesdeArchivoConComa. A six-slot row from crearCuentasDesdeArchivoSIAL makes
        // persona[6] throw, and the method returns null.
        Object persona[] = (Object[])iterator.next();
        tipoDoc = (String)(persona[0]);
        numeroDoc = (String)(persona[1]);
        nombre = (String)(persona[2]);
        apellido = (String)(persona[3]);
        String creada = (String)(persona[4]);
        String nombreComision = (String)(persona[5]);
        email = (String)(persona[6]);

        // The creada and nombreComision read from the preview are replaced by what this call
        // reports, since it runs with the grabar value passed now.
        Object[] retornoCreacion = crearPersonaDesdeArchivo(
                    tipoDoc,numeroDoc, nombre
                    ,apellido, idAula, grabar, email,idPersonaAct);

        creada = (String) retornoCreacion[0];
        Persona objetoPersonaActual = (Persona) retornoCreacion[1];
        nombreComision = (String) retornoCreacion[2];

        Object[] personaActual = new Object[7];
        personaActual[0] = tipoDoc;
        personaActual[1] = numeroDoc;
        personaActual[2] = nombre;
        personaActual[3] = apellido;
        personaActual[4] = creada;
        personaActual[5] = nombreComision;
        personaActual[6] = email;
        vectorPersonasLuego.addElement(personaActual);
        vectorObjetosPersonas.addElement(objetoPersonaActual);
      }//while

      // The result has the same shape as the file readers: slot 0 holds the rows and slot 1 the
      // Persona objects in the same order. The incoming rows are not changed.
      Object[] retorno = new Object[2];
      retorno[0] = vectorPersonasLuego;
      retorno[1] = vectorObjetosPersonas;
      return retorno;

    } catch (Exception ee) {
      ee.printStackTrace();
      return null;
    }
  }

 /**
  * Only lower-case accented vowels and ñ are mapped, which is why buscaLoginNuevo lower-cases
  * first. Apostrophes, acute and grave marks are dropped, so "o'brien" becomes "obrien".
  */
 public synchronized String filtraLogin(String str) {
    String salida = "";
    char[] arrCC = str.toCharArray();
    for (int i=0; i<arrCC.length;i++) {
      char cc = arrCC[i];
      if(cc == 'á') cc = 'a';
      else if(cc == 'é') cc = 'e';
      else if(cc == 'í') cc = 'i';
      else if(cc == 'ó') cc = 'o';
      else if(cc == 'ú') cc = 'u';
      else if(cc == 'ñ') cc = 'n';

      if (cc=='\''
          || (cc=='´')
          || (cc=='`')
          ) {

      }
      else {
        salida += cc;
      }
    }
    return salida;
  }


  public synchronized String replaceAll(String texto, String bus, String destino) {
    return replaceAll(texto, bus, destino, true);
  }

  /**
   * With ignorarCaja, only the all-lower and all-upper forms of bus are replaced, not mixed case:
   * for "ab", both "ab" and "AB" are replaced but not "Ab". Each search restarts at position 0, so
   * bus must not be empty and destino must not contain it, or the loop never ends.
   */
  public synchronized String replaceAll(String texto, String bus, String destino, boolean ignorarCaja) {
      int pos;
      String origen;
      String buscar[] = new String[2];
      if (ignorarCaja) {
        buscar[0] = bus.toLowerCase();
        buscar[1] = bus.toUpperCase();
      }
      else {
        buscar[0] = bus;
        buscar[1] = bus;
      }
      for (int i=0; i<buscar.length;i++) {
        origen = buscar[i];
        pos = texto.indexOf(origen);
        while (pos >= 0) {
          texto = texto.substring(0, pos) + destino + texto.substring(pos + origen.length());
          pos = texto.indexOf(origen);
        }
      }
      return texto;
  }

  /**
   * Each round tries one more letter of nombre: for nombre "Juan" and apellido "Perez" it tries
   * "jperez", then "juperez", and so on, and returns the first login that searchByLogin does not
   * find. If every prefix up to the whole first name is taken, or nombre is empty, substring
   * throws to the caller.
   */
  public String buscaLoginNuevo(String apellido, String nombre) {

    String login = "";
    int hasta = 1;
    boolean repite = true;
    do {

          login = nombre.substring(0, hasta++) + apellido;
          login = replaceAll(login," ","");
          login = filtraLogin(login.toLowerCase());
          boolean resulBusqueda = searchByLogin(login);
          // Once a candidate is free the loop stops. A query failure counts as free, because
          // searchByLogin returns false in that case.
          repite = repite && resulBusqueda;

    } while(repite);
    return login;
  }

  public boolean searchByLogin(String login) {
    try {
      Vector v = new Vector();
      // The login is escaped so that a quote or backslash in it cannot end the filter's string
      // literal.
      v = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "login==\""+literalJdoql(login)+"\" ");
      if (v.size()>0) {
        return true;
      }
      else {
        return false;
      }
    }
    catch(Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Backslash and double quote are each prefixed with a backslash, so the value stays inside a
   * "..." literal in a JDOQL filter: a"b becomes a\"b. A null value comes back null.
   */
  private String literalJdoql(String valor) {
    if (valor == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer();
    for (int k = 0; k < valor.length(); k++) {
      char c = valor.charAt(k);
      if (c == '\\' || c == '"') {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }
  /**
   * Someone already in a commission of idAula is moved only when cambiaDeComision is "on", and
   * only their first commission changes. Someone in no commission is added to comision, marked as
   * added from a file by idPersonaAct. A null comision leaves those people without one. Errors are
   * printed and rethrown.
   */
  public void asignarComisionAAlumnos(Vector personasAlumnos, Long idAula, Long idComision, String cambiaDeComision,Long idPersonaAct) throws Exception {
    try {
      Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona" , idPersonaAct);
      Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
      Comision comision = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision);
      ControlAula controlAula = new ControlAula(persistencia);
      Enumeration enumeration = personasAlumnos.elements();
      while (enumeration.hasMoreElements()) {
        Persona persona = (Persona)enumeration.nextElement();

        Vector comisiones = controlAula.getComisionesPersona(idAula, persona.getId());
        if (comisiones != null && comisiones.size() != 0) {
          if (cambiaDeComision != null && cambiaDeComision.compareTo("on") == 0) {

            Comision comisionPersona = (Comision)comisiones.elementAt(0);
            ParticipanteComision participanteComisionPersona =
                controlAula.getParticipanteComision(comisionPersona.getId(), persona.getId());
            participanteComisionPersona.setComision(comision);
          }
        }
        else {
          if (comision != null) {
            ParticipanteComision participanteComision = new ParticipanteComision();
            Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
            participanteComision.setParticipante(participanteAlumno);
            participanteComision.setComision(comision);
            participanteComision.setFechaAlta(Utils.hoySqlDate());
            participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
            participanteComision.setAgregadoPor(personaAct);
            persistencia.hacerPersistente(participanteComision);
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
  }
  /**
   * Adds persona to the commission only when they have none yet in idAula, then creates their
   * activity grade entries through CompletarDatosAlumno. Unlike asignarComisionAAlumnos, it
   * records no origin or author.
   */
  public void asignarComisionAAlumno(Persona persona,Long idAula,Long idComision) throws Exception {
    Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
    Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",idComision);
    ControlAula controlAula = new ControlAula(persistencia);

    Vector comisiones=controlAula.getComisionesPersona(idAula,persona.getId());
    if (comisiones==null || comisiones.size()==0){
      if (comision != null) {
        ParticipanteComision participanteComision = new ParticipanteComision();
        Participante participanteAlumno = controlAula.getParticipante(idAula,persona.getId());
        participanteComision.setParticipante(participanteAlumno);
        participanteComision.setComision(comision);
        participanteComision.setFechaAlta(Utils.hoySqlDate());
        persistencia.hacerPersistente(participanteComision);
        CompletarDatosAlumno completarDatosAlumno = new CompletarDatosAlumno(persistencia);
        completarDatosAlumno.agregarNotaDeLasActividadesSegunAula(comision, participanteComision);
      }
    }
  }

  /*crearPersonaSial:
   * Entrada:
   *    tipoDoc = tipo de documento de la persona a crear
   *    nroDoc = numero de documento de la persona a crear
   *    nombre = nombre de la persona a crear
   *    apellido = apellido de la persona a crear
   *    idAula = id del aula a la que va a ser asociada la persona
   *    grabar = "true" para grabar, "false" solo para previsualizar
   *    idPersonaAct = persona actual, administrador
   * Salida:
   *    creada = "S" si la persona es nueva, "N" si ya existia o hubo un error
   *    alumno =persona que se creo o existia
   *    nombreComision = nombre de la comision del alumno
   */
  public Object[] crearPersonaSial(String tipoDoc, String numeroDoc, String nombre, String apellido, Long idAula,
                                   String grabar,Long idPersonaAct) {
    Object[] retorno = new Object[3];
    String creada = "N";

    try {
      Persona alumno = null;
        //me fijo si la persona a crear ya existe, buscando por el nro de DNI
      Vector resul = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Persona", "numeroDoc==\"" + literalJdoql(numeroDoc) +"\"");
      if (resul != null && resul.size() == 1) {
        //si existe, creo una variable persona con esa persona,
        // asi puedo hacer los inscriptos sin crear una persona
        alumno = (Persona) resul.elementAt(0);
        retorno[1] = alumno;
      }
      else {
        // si la persona no existe, tengo que crearla acá

        creada = "S";

        // For a new person, anything but "true" returns here with only creada set.
        if (grabar.compareTo("true") != 0) {
          //si no quiere que grabe, solo devuelvo cuenta creada en N ó S.
          retorno[0] = creada;
          return retorno;
        }

        // si tengo que grabar, aquí creo la persona
        ControlDatosPersonales cdp = new ControlDatosPersonales(persistencia);
        // New accounts here get the document number as given for a login, a random password that
        // is never mailed, and the TEXTOS.MAIL_NO_DISPONIBLE placeholder as e-mail.
        Long id = cdp.agregarPersona(apellido, nombre,tipoDoc, numeroDoc,"Archivo1");
        alumno = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",id);
        alumno.setFechaCambioClave(Utils.hoySqlDate());
        alumno.setFechaIngreso(Utils.hoySqlDate());
        alumno.setLogin(numeroDoc);
        alumno.setPassword(Util.encrypt(Utils.getNuevaClave().toString()));

        alumno.setEmail(TEXTOS.MAIL_NO_DISPONIBLE);
        retorno[1] = alumno;
      }
      //obtengo el aula
      Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
      AulaCompuesta carrera = (AulaCompuesta)aula;

      //veo si el aula es organización, si no lo es tomo su aula compuesta
      if (!(aula instanceof Organizacion))
        carrera = aula.getAulaCompuesta();
      //saco el campus de la organización donde estoy
      AulaCompuesta campus = null;
      if (carrera != null
          && carrera.getTipoAula().getNombre().compareTo(TIPO_AULAS.CAMPUS)==0)
        campus = carrera;
      else
        campus = carrera.getAulaCompuesta();
      Long idCarrera = carrera.getId();
      Long idCampus = null;
      if (campus != null) idCampus = campus.getId();
      Long idAlumno = null;
      if (alumno!=null) idAlumno = alumno.getId();
      // A commission is not enrolled directly: its containing aula is used instead.
      if (aula instanceof Comision) {
        Comision comision = (Comision)aula;
        aula = comision.getAulaCompuesta();
        idAula = aula.getId();
      }
        //busco si el alumno es participante del aula
      Vector resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+idAula);
      // This lookup runs before the preview return, so previews from this method show the current
      // commission, taken from the participant's first ParticipanteComision.
      if (resulParticipante != null && resulParticipante.size()==1) {
          Participante participanteAlumnoAula = (Participante)resulParticipante.elementAt(0);
          Object[] part = participanteAlumnoAula.getParticipanteComisiones().toArray();
          retorno[2] = ((ParticipanteComision)part[0]).getComision().getNombre();
        }

    if (grabar.compareTo("false") == 0 ) {

          //si no quiere que grabe, solo devuelvo cuenta creada en N ó S.
          retorno[0] = creada;
          return retorno;
    }

  //desde aqui en adelante se graba
      Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona" , idPersonaAct);
      //obtengo el tipo de aula campus
      TipoAula tipoAulaCampus = (TipoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
        "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
      //obtengo el estado de aula activo
      EstadoAula estadoAulaActivo = (EstadoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
        "descripcion==\""+ESTADO_AULAS.ACTIVO+"\"").elementAt(0);
        //obtengo el tipo de usuario alumno
      TipoUsuario tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
        "nombre==\""+TIPO_USUARIOS.ALUMNO+"\"").elementAt(0);


      //ponerlo como participante del campus
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+campus.getId()+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");

      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoCampus = new Participante();
        participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCampus.setPersona(alumno);
        participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCampus.setAula(campus);
        participanteAlumnoCampus.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
        participanteAlumnoCampus.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoCampus);
      }
      //ponerlo como participante como carrera
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+idCarrera+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoCienciaEconomicas = new Participante();
        participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCienciaEconomicas.setPersona(alumno);
        participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCienciaEconomicas.setAula(carrera);
        participanteAlumnoCienciaEconomicas.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
        participanteAlumnoCienciaEconomicas.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoCienciaEconomicas);
      }
       //ponerlo como participante a la comisión ó aula
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+(aula.getId())+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoIngreso2006 = new Participante();
        participanteAlumnoIngreso2006.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoIngreso2006.setPersona(alumno);
        participanteAlumnoIngreso2006.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoIngreso2006.setAula(aula);
        participanteAlumnoIngreso2006.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
        participanteAlumnoIngreso2006.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoIngreso2006);
      }

        retorno[0] = creada;
        return retorno;
    }
    catch (Exception e) {
      e.printStackTrace();
      retorno[0] = new String("N");
      return retorno;
    }

  }
/*crearPersonaDesdeArchivo:
   * Entrada:
   *    tipoDoc = tipo de documento de la persona a crear
   *    nroDoc = numero de documento de la persona a crear
   *    nombre = nombre de la persona a crear
   *    apellido = apellido de la persona a crear
   *    idAula = id del aula a la que va a ser asociada la persona
   *    grabar = "true" para grabar, "false" solo para previsualizar
   *    email = e-mail del alumno creado
   *    idPersonaAct = persona actual, administrador
  * Salida:
   *    creada = "S" si la persona es nueva, "N" si ya existia o hubo un error
   *    alumno =persona que se creo o existia
   *    nombreComision = nombre de la comision del alumno
  */
  public Object[] crearPersonaDesdeArchivo(String tipoDoc, String numeroDoc, String nombre, String apellido, Long idAula,
                                   String grabar, String email, Long idPersonaAct) {
    Object[] retorno = new Object[3];
    String creada = "N";
    try {
      Persona alumno = null;
        //me fijo si la persona a crear ya existe, buscando por el nro de DNI
      Vector resul = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Persona", "numeroDoc==\"" + literalJdoql(numeroDoc) +"\"");
      // Only exactly one match counts as an existing person. No match, or several people with the
      // same document, both go down the creation branch and report "S".
      if (resul != null && resul.size() == 1) {
        //si existe, creo una variable persona con esa persona,
        // asi puedo hacer los inscriptos sin crear una persona
        alumno = (Persona) resul.elementAt(0);
        retorno[1] = alumno;
      }
      else {
        // si la persona no existe, tengo que crearla acá

        creada = "S";

        // For a new person, any value other than "true" stops here, with slots 1 and 2 left null.
        // An existing person goes on to the "false" check further down.
        if (grabar.compareTo("true") != 0) {
          //si no quiere que grabe, solo devuelvo cuenta creada en N ó S.
          retorno[0] = creada;

          return retorno;
        }

        // si tengo que grabar, aquí creo la persona
        ControlDatosPersonales cdp = new ControlDatosPersonales(persistencia);
        Long id = cdp.agregarPersona(apellido, nombre,tipoDoc, numeroDoc,"Archivo");
        alumno = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",id);
        alumno.setApellido(apellido.toUpperCase());
        alumno.setFechaCambioClave(Utils.hoySqlDate());
        alumno.setFechaIngreso(Utils.hoySqlDate());
        alumno.setNombre(nombre.toUpperCase());
        String login;
        // Login and stored document are the upper-cased document number, so "ab123" becomes
        // "AB123".
        login = numeroDoc.toUpperCase();
        alumno.setLogin(login);
        alumno.setNumeroDoc(numeroDoc.toUpperCase());
        String clave=Utils.getNuevaClave().toString();
        alumno.setEmail(email);
        alumno.setTipoDoc(tipoDoc);
        retorno[1] = alumno;
        // Without a usable e-mail, the password becomes the last five characters of the document
        // number, so "12345678" gives "45678". The check counts as unusable a missing value, "-",
        // an address with no "@" after its first character, or one the mail check rejects. A
        // document shorter than five characters makes substring throw, and the catch reports the
        // row as "N".
        if (email == null || email.compareTo("") == 0 || email.compareTo("-")==0 || (email.indexOf("@")<1) || (!EnviarMailGmail.controlExisteCuentaCorreo(email))) {
          //sin e-mail valido la clave son los ultimos 5 digitos del documento
          String ult5Dni = alumno.getNumeroDoc().substring(alumno.getNumeroDoc().length()-5,alumno.getNumeroDoc().length());
          alumno.setPassword(Util.encrypt(ult5Dni));
        }
        else{
          // Only with a usable address is the random password mailed. The mail goes out before the
          // enrolments below, so a later failure in this method does not undo it.
          alumno.setPassword(Util.encrypt(clave));
          ControlAdministracion ctrlAdministracion = new ControlAdministracion(persistencia);
          ctrlAdministracion.mailRecienCreadaCuenta(alumno, false);
        }
      }

      Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona" , idPersonaAct);
      //obtengo el aula
      Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
      // The three levels are resolved as follows. An Organizacion is itself the carrera, and
      // anything else uses its parent. The campus is the carrera when its type is CAMPUS,
      // otherwise the carrera's parent.
      AulaCompuesta carrera = (AulaCompuesta)aula;

      //veo si el aula es organización, si no lo es tomo su aula compuesta
      if (!(aula instanceof Organizacion))
        carrera = aula.getAulaCompuesta();
      //saco el campus de la organización donde estoy
      AulaCompuesta campus = null;
      if (carrera != null
          && carrera.getTipoAula().getNombre().compareTo(TIPO_AULAS.CAMPUS)==0)
        campus = carrera;
      else
        campus = carrera.getAulaCompuesta();
      Long idCarrera = carrera.getId();
      Long idCampus = null;
      if (campus != null) idCampus = campus.getId();
      // A commission is never enrolled directly. The student goes into the aula that contains it,
      // and idAula is switched to that aula for the lookups below.
      if (aula instanceof Comision) {
        Comision comision = (Comision)aula;
        aula = comision.getAulaCompuesta();
        idAula = aula.getId();
      }

    // Preview returns before the commission lookup below, so preview rows from this method always
    // carry a null commission name. crearPersonaSial does that lookup before its own preview
    // return.
    if (grabar.compareTo("false") == 0 ) {

          //si no quiere que grabe, solo devuelvo cuenta creada en N ó S.
          retorno[0] = creada;

          return retorno;

    }
      Long idAlumno = null;
      if (alumno!=null) idAlumno = alumno.getId();
      //busco si el alumno es participante del aula
      Vector resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+idAula);
      if (resulParticipante != null && resulParticipante.size()==1) {
          Participante participanteAlumnoAula = (Participante)resulParticipante.elementAt(0);
          retorno[2] = ((ParticipanteComision)participanteAlumnoAula.getParticipanteComisiones().toArray()[0]).getComision().getNombre();
      }
      //obtengo el tipo de aula campus
      TipoAula tipoAulaCampus = (TipoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
        "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);

      //obtengo el estado de aula activo
      EstadoAula estadoAulaActivo = (EstadoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
        "descripcion==\""+ESTADO_AULAS.ACTIVO+"\"").elementAt(0);

      //obtengo el tipo de usuario alumno
      TipoUsuario tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
        "nombre==\""+TIPO_USUARIOS.ALUMNO+"\"").elementAt(0);

      //ponerlo como participante del campus
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+campus.getId()+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      // Each of the three enrolments is created only when no ALUMNO participant exists yet in that
      // aula, so a person already enrolled there is not enrolled again.
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoCampus = new Participante();
        participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCampus.setPersona(alumno);
        participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCampus.setAula(campus);
        participanteAlumnoCampus.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
        participanteAlumnoCampus.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoCampus);
      }
      //ponerlo como participante como carrera
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+idCarrera+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoCienciaEconomicas = new Participante();
        participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCienciaEconomicas.setPersona(alumno);
        participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCienciaEconomicas.setAula(carrera);
        participanteAlumnoCienciaEconomicas.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
        participanteAlumnoCienciaEconomicas.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoCienciaEconomicas);
      }
       //ponerlo como participante a la comisión ó aula
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+(aula.getId())+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoIngreso2006 = new Participante();
        participanteAlumnoIngreso2006.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoIngreso2006.setPersona(alumno);
        participanteAlumnoIngreso2006.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoIngreso2006.setAula(aula);
        participanteAlumnoIngreso2006.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ARCHIVO);
        participanteAlumnoIngreso2006.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoIngreso2006);
      }
      retorno[0] = creada;


      return retorno;
    }
    catch (Exception e) {
      e.printStackTrace();

      retorno[0] = new String("N");

      return retorno;
    }

  }


/*crearPersona:
   * Entrada:
   *    tipoDoc = tipo de documento de la persona a crear
   *    nroDoc = numero de documento de la persona a crear
   *    nombre = nombre de la persona a crear
   *    apellido = apellido de la persona a crear
   *    idAula = id del aula a la que va a ser asociada la persona
   *    idComision = comision a asignar, "555" para ninguna
   *    grabar = "true" para grabar, "false" solo para previsualizar
   *    email = e-mail del alumno creado
   * Salida:
   *    creada = "S" si la persona es nueva, "N" si ya existia o hubo un error
   *    alumno =persona que se creo o existia
   *    nombreComision = nombre de la comision del alumno
   */
  public Object[] crearPersona(String tipoDoc, String numeroDoc, String nombre, String apellido, Long idAula
                                  ,Long idComision ,String grabar, String email) {
    Object[] retorno = new Object[3];
    String creada = "N";
    try {
      Persona alumno = null;
        //me fijo si la persona a crear ya existe, buscando por el nro de DNI
      Vector resul = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Persona", "numeroDoc==\"" + literalJdoql(numeroDoc) +"\"");
      if (resul != null && resul.size() == 1) {
        //si existe, creo una variable persona con esa persona,
        // asi puedo hacer los inscriptos sin crear una persona
        alumno = (Persona) resul.elementAt(0);
        retorno[1] = alumno;
      }
      else {
        // si la persona no existe, tengo que crearla acá

        creada = "S";

        if (grabar.compareTo("true") != 0) {
          //si no quiere que grabe, solo devuelvo cuenta creada en N ó S.
          retorno[0] = creada;
          return retorno;
        }

        // si tengo que grabar, aquí creo la persona
        ControlDatosPersonales cdp = new ControlDatosPersonales(persistencia);
        // The login is the document number as given, and the password is random and not mailed.
        // Unlike crearPersonaDesdeArchivo, nothing is upper-cased.
        Long id = cdp.agregarPersona(apellido, nombre,tipoDoc, numeroDoc,"");
        alumno = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",id);
        alumno.setFechaCambioClave(Utils.hoySqlDate());
        alumno.setFechaIngreso(Utils.hoySqlDate());
        alumno.setLogin(numeroDoc);
        alumno.setPassword(Util.encrypt(Utils.getNuevaClave().toString()));
        alumno.setEmail(email);
        alumno.setTipoDoc(tipoDoc);
        retorno[1] = alumno;
      }
      //obtengo el aula
      Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
      AulaCompuesta carrera = (AulaCompuesta)aula;

      //veo si el aula es organización, si no lo es tomo su aula compuesta
      if (!(aula instanceof Organizacion))
        carrera = aula.getAulaCompuesta();
      //saco el campus de la organización donde estoy
      AulaCompuesta campus = null;
      if (carrera != null
          && carrera.getTipoAula().getNombre().compareTo(TIPO_AULAS.CAMPUS)==0)
        campus = carrera;
      else
        campus = carrera.getAulaCompuesta();
      Long idCarrera = carrera.getId();
      Long idCampus = null;
      if (campus != null) idCampus = campus.getId();
      if (aula instanceof Comision) {
        Comision comision = (Comision)aula;
        aula = comision.getAulaCompuesta();
        idAula = aula.getId();
      }

    if (grabar.compareTo("false") == 0 ) {

          //si no quiere que grabe, solo devuelvo cuenta creada en N ó S.
          retorno[0] = creada;

          return retorno;
    }
      Long idAlumno = null;
      if (alumno!=null) idAlumno = alumno.getId();
      //busco si el alumno es participante del aula
      Vector resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+idAula);
      if (resulParticipante != null && resulParticipante.size()==1) {
          Participante participanteAlumnoAula = (Participante)resulParticipante.elementAt(0);
          retorno[2] = ((ParticipanteComision)participanteAlumnoAula.getParticipanteComisiones().toArray()[0]).getComision().getNombre();
      }
      //obtengo el tipo de aula campus
      TipoAula tipoAulaCampus = (TipoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
        "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);

      //obtengo el estado de aula activo
      EstadoAula estadoAulaActivo = (EstadoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
        "descripcion==\""+ESTADO_AULAS.ACTIVO+"\"").elementAt(0);

      //obtengo el tipo de usuario alumno
      TipoUsuario tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
        "nombre==\""+TIPO_USUARIOS.ALUMNO+"\"").elementAt(0);

      //ponerlo como participante del campus
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+campus.getId()+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      // Participants created here record no origin or author, unlike those created by the
      // file-based methods.
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoCampus = new Participante();
        participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCampus.setPersona(alumno);
        participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCampus.setAula(campus);
        persistencia.hacerPersistente(participanteAlumnoCampus);
      }
      //ponerlo como participante como carrera
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+idCarrera+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoCienciaEconomicas = new Participante();
        participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCienciaEconomicas.setPersona(alumno);
        participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCienciaEconomicas.setAula(carrera);
        persistencia.hacerPersistente(participanteAlumnoCienciaEconomicas);
      }
       //ponerlo como participante a la comisión ó aula
      resulParticipante = persistencia.getObjectosPorClaseYFiltro(
          "persistencia.dominio.Participante","persona.id=="+idAlumno+" && aula.id=="+(aula.getId())+"&& tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
      if (resulParticipante == null || resulParticipante.size()==0) {
        Participante participanteAlumnoIngreso2006 = new Participante();
        participanteAlumnoIngreso2006.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoIngreso2006.setPersona(alumno);
        participanteAlumnoIngreso2006.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoIngreso2006.setAula(aula);
        persistencia.hacerPersistente(participanteAlumnoIngreso2006);
      }

        retorno[0] = creada;
        // "555" means no commission. When a Comision was given, idAula is already its containing
        // aula here, and the assignment also fills in activity grades.
        if (("555").compareTo(idComision.toString())!=0) {
          asignarComisionAAlumno(alumno,idAula,idComision);
        }
        return retorno;
    }
    catch (Exception e) {
      e.printStackTrace();
      retorno[0] = new String("N");
      return retorno;
    }
  }
}
