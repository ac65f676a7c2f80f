package helpers.solicitudAula;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import liberacion.DatosEvelia;
import persistencia.dominio.Comision;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;

import utils.ManejoString;
import utils.Utils;

/**
 * Builds the mail summary of a classroom request from the session, then sends the modification to
 * ControlSolicitudAula.
 */
public class HelperSolicitudAula extends Helper {
  /**
   * Variable para el control de la clase
   */
  ControlSolicitudAula controlSolicitudAula = null;
  /**
   * The flags below are fields, but modificarSolicitud works on local variables of the same names.
   */
  boolean solicitudEstandar = false;
  boolean solicitudPublica = false;
  SolicitudAula solicitudAula = null;
  int size_equipoDocenteTotal = 0;

  /**
   * Reads the whole request from the session and updates it through controlSolicitudAula. The
   * result is reported only by mail, and the returned html is always the empty string.
   */
  public String modificarSolicitud() throws Exception {
    String html = "";
    generarValoresSession("Fin");
    String retorno = TEXTOS.ERROR;
    String MAIL = "";
    String archivoFormato = "";
    String nombreAula = "";
    try {
      String idSolicitudAula =
        (String)this.pagina.getSession().getAttribute("idSolicitudAula");
      MAIL +=
          "Esta es una actualizacion de la solicitud " + idSolicitudAula;
      // These are request parameters, not session attributes, and they hide the fields of the same
      // names. They decide the commission branch and the license line, and are passed to the
      // update.
      String solicitudEstandar =
        pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR);
      String solicitudPublica =
              pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA);
      String fac =
        (String) this.pagina.getSession().getAttribute("facultad");
      nombreAula =
        (String) this.pagina.getSession().getAttribute("nombreAula");
      String codigoAula =
        (String) this.pagina.getSession().getAttribute("codigoAula");
      String anioAula =
        (String) this.pagina.getSession().getAttribute("anioAula");
      String cuatrimestre =
        (String) this.pagina.getSession().getAttribute("cuatrimestre");
      String inscripcionOnLine =
        (String) this.pagina.getSession().getAttribute(
          "InscripcionOnLine");
      String valorodigoInscOnLine =
        (String) this.pagina.getSession().getAttribute(
          "InscripcionOnLineValorCodigo");
      String inscOnLine = null;
      // Online enrollment is SI only when the session value is exactly "checked". Otherwise it
      // stays null and the mail line is left empty.
      if (inscripcionOnLine != null &&
          inscripcionOnLine.compareTo("checked") == 0) {
        inscOnLine="SI";
      }
      Timestamp fechaNueva =
        (Timestamp) this.pagina.getSession().getAttribute("inicio");
      /**
       * validar estos datos
       */
      MAIL +=
          "Facultad: " + ( (fac == null) ? "" : fac) + "\n";
      MAIL +=
          "Asignatura: " + ( (nombreAula == null) ? "" : nombreAula) +
          "\n";
      MAIL +=
          "Código: " + ( (codigoAula == null) ? "" : codigoAula) + "\n";
      MAIL +=
          "Anio del plan de estudio: " +
          ( (anioAula == null) ? "" : anioAula) + "\n";
      MAIL +=
          "Cuatrimestre: " +
          ( (cuatrimestre == null) ? "" : cuatrimestre) + "\n";
      MAIL +=
          "Fecha inicio: " +
          ( (fechaNueva == null) ? "" : Utils.getStrSqlDate(fechaNueva)) +
          "\n";
      MAIL +=
          "Inscripcion Online: " +
          ( (inscOnLine == null) ? "" : inscOnLine) + "\n";

      // The literal text "null" and the empty string are treated like a missing code. The mail
      // then shows "No quiere utilizar codigo" instead of "null".
      if (valorodigoInscOnLine == null ||
          valorodigoInscOnLine.compareTo("null") == 0
          || valorodigoInscOnLine.compareTo("") == 0) {
        /**
         * Unicamente para que no salga el mensaje
         * Inscripcion usando el codigo: null
         */
        valorodigoInscOnLine=null;
      }
      MAIL +=
          "Codigo Inscripcion Online: " +
          ( (valorodigoInscOnLine == null) ?
           "No quiere utilizar codigo" :
           valorodigoInscOnLine) + "\n";

      /**
       * Contemplar el tipo de recurso que desea utilizar
       */
      Hashtable hashtableHerramientasUtilizar = new Hashtable(); //tipo_recurso_id, valorParaEse tipo
      MAIL += "\nRecursos: \n";
      MAIL += "-----------\n";
      Vector tiposRec = this.controlSolicitudAula.
          obtenerTipoRecursoSolicitud("Todos");
      for (int i = 0; i < tiposRec.size(); i++) {
        TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
        String nombParam = "TipoRec_" +tRec.getId();
        String param =
            (String) this.pagina.getSession().getAttribute(nombParam);
        // A missing value or the text "null" counts as NO. The value sent on is keyed by the
        // resource type id.
        if (param == null || param.compareTo("null") == 0) {
          param = "NO";
        }
        MAIL +=
            tRec.getNombre() + ": " + param + "\n";
        hashtableHerramientasUtilizar.put(tRec.getId(), param);
      }
      String tipoLicencia=(String) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
      // The license type appears in the mail only for a public request, yet it is passed to the
      // update in every case.
      if (solicitudPublica!=null && solicitudPublica.compareTo("SI")==0 && tipoLicencia!=null){
        MAIL +=
          "\n ----------- \n";
        MAIL +=
              "  tipo de Licencia: " + tipoLicencia + "\n";
      }
      String apellidoResponsable =
          (String) this.pagina.getSession().getAttribute("apellidoResponsable");
      String nombreResponsable =
          (String) this.pagina.getSession().getAttribute(
            "nombresResponsable");
      String tipoDocumentoResponsable =
          (String) this.pagina.getSession().getAttribute("tipo_docResponsable");
      String documentoResponsable =
        (String) this.pagina.getSession().getAttribute("nroDocResponsable");
      String emailResponsable =
        (String) this.pagina.getSession().getAttribute("emailResponsable");
      String telefonoResponsable =
        (String) this.pagina.getSession().getAttribute("telefonoResponsable");
      MAIL += "\nResponsable:\n";
      MAIL +=
          "Apellido: " +
          ( (apellidoResponsable == null) ? "" : apellidoResponsable) +
          "\n";
      MAIL +=
          "Nombre: " +
          ( (nombreResponsable == null) ? "" : nombreResponsable) + "\n";
      MAIL +=
          "Tipo documento: " +
          ( (tipoDocumentoResponsable == null) ? "" : tipoDocumentoResponsable) +
        "\n";
      MAIL +=
          "Documento: " +
          ( (documentoResponsable == null) ? "" : documentoResponsable) +
          "\n";
      MAIL +=
          "Email: " +
          ( (emailResponsable == null) ? "" : emailResponsable) + "\n";
      MAIL +=
          "Telefono: " +
          ( (telefonoResponsable == null) ? "" : telefonoResponsable) +
          "\n";

      /*		Datos del responsable para el archivo a subir		*/
      archivoFormato +=
          apellidoResponsable + "+" + nombreResponsable + "+" +
          documentoResponsable + "+\n";

      /**
       * Datos del equipo docente
       */
      MAIL += "\nEquipo docente:\n";
      MAIL += "---------------\n\n";
      /**
       * Para datos del equipo docente
       */
      String cantEquipoDocente =
        (String) this.pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);
      // A missing or non-numeric count throws here. That skips the update and sends the failure
      // mail instead. The count also sizes the five teacher arrays below.
      this.size_equipoDocenteTotal = Integer.parseInt(cantEquipoDocente);
      Vector nombresDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
      Vector apellidoDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
      Vector documentoDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
      Vector tiposDeDocs =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
      Vector rolDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);

      String[] apellidoDocente = new String[this.size_equipoDocenteTotal];
      String[] nombreDocente = new String[this.size_equipoDocenteTotal];
      String[] tipodocumentoDocente = new String[this.size_equipoDocenteTotal];
      String[] documentoDocente = new String[this.size_equipoDocenteTotal];
      String[] rolDocente = new String[this.size_equipoDocenteTotal];
      if (this.size_equipoDocenteTotal == 0) {
        MAIL += "No se ingreso ningun docente del equipo.\n";
      }
      int cont=0;
      // Rows with a null or empty surname are skipped and leave nulls at that index in every
      // array. cont numbers only the kept rows, e.g. rows 0 and 2 kept are shown as Integrante 1
      // and 2. Each session Vector must hold at least size_equipoDocenteTotal elements.
      for (int i = 0; i < this.size_equipoDocenteTotal; i++) {
        apellidoDocente[i] = (String) apellidoDocentesUtilizados.elementAt(i);
        if (apellidoDocente[i] != null && apellidoDocente[i].compareTo("") != 0) {
          cont++;
          nombreDocente[i] = (String) nombresDocentesUtilizados.elementAt(i);
          tipodocumentoDocente[i] = (String) tiposDeDocs.elementAt(i);
          documentoDocente[i] = (String) documentoDocentesUtilizados.elementAt(
            i);
          rolDocente[i] = (String) rolDocentesUtilizados.elementAt(i);
          MAIL += "\nIntegrante: " + cont + "\n";
          MAIL +=
            ( (apellidoDocente[i] == null) ? "" : apellidoDocente[i]) + ", " +
            ( (nombreDocente[i] == null) ? "" : nombreDocente[i]) + "\n";
          MAIL +=
            "Tipo Documento: " +
            ( (tipodocumentoDocente[i] == null) ? "" : tipodocumentoDocente[i]) +
            "\n";
          MAIL +=
            "Documento: " +
            ( (documentoDocente[i] == null) ? "" : documentoDocente[i]) + "\n";
          MAIL +=
            "Rol: " +
            ( (rolDocente[i] == null) ? "" : rolDocente[i]) + "\n";

          /*		formato para el archivo a subir	*/
          archivoFormato +=
              apellidoDocente[i] + "+" +
              nombreDocente[i] + "+" +
              documentoDocente[i] + "+\n";
        }
      }
      /**
       * Para las comisiones que va poder utilizar
       */
      MAIL += "\nComisiones y sus docentes:\n";
      MAIL += "---------------\n\n";
      String cantidadComisiones = "";
      Hashtable hashtableComisiones = new Hashtable(); //NOMBRE_COMISION #,Hashtable(nombre, docentes)
      /**Si es que se selecciono una oferta estandar entonces
       * la cantidad anterior se pone en 1 y tomo el nombre de comision
       * del aula.
       * La otra alternativa es buscar en lo tildado, y hacer la busqueda
       * con todas las comisiones que se seleccionaron, y por cada una
       * sus docentes.
       * Tambien tener en cuenta que puede solicitar Clonar de una oferta
       */
          if ( ( (solicitudEstandar==null || solicitudEstandar.compareTo("SI")!=0)
               && (solicitudPublica==null || solicitudPublica.compareTo("SI")!=0)
               )&& (DatosEvelia.CON_COMISIONES)){
        cantidadComisiones =
            (String) this.pagina.getSession().getAttribute(
              "cantidadComisiones");
        MAIL +=
          "Cantidad de comisiones: " +
          ( (cantidadComisiones == null) ? "" : cantidadComisiones) + "\n";
        String nombreComision;
        Vector docentesCom;
        String datoDoc;
        String datoLista;
        String nombreYApellido;
        Hashtable hashtableDocentesYComision;
        Vector docentesApeDoc;
        // Commission numbers are 1-based and form part of the session keys, e.g. NOMBRE_COMISION +
        // 2 for the second one. A null or non-numeric count throws and ends in the failure mail.
        int cantCom = Integer.parseInt(cantidadComisiones);
        for (int i = 1; i <= cantCom; i++) {
          nombreComision =
            (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.NOMBRE_COMISION + i);
          hashtableDocentesYComision = new Hashtable();
          hashtableDocentesYComision.put(
            PARAMETROS_PAGINAS.NOMBRE_COMISION, nombreComision);
          MAIL += "\nComision " + i + " con nombre " + nombreComision + "\n";
          MAIL +=
            "Los docentes de esta comision son: (docente:APELLIDO-DOCUMENTO)\n";
          /**
           * Obtener los docentes de la comision
           */
          docentesApeDoc = new Vector();
          docentesCom =
            (Vector) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.DOCENTE_EN_COMISION + i);
          // docentesCom must be present in the session for every commission number up to the
          // count. Each entry is a "rol-documento" key.
          for (int j = 0; j < docentesCom.size(); j++) {
            datoDoc = (String) docentesCom.elementAt(j);
            nombreYApellido = "";
            // Looks up the team member whose "rol-documento" key equals datoDoc, and stops at the
            // first match. With no match nombreYApellido stays empty, but datoDoc is still stored
            // for the commission.
            for (int k = 0;
                 k < apellidoDocentesUtilizados.size() && nombreYApellido.length() == 0;
                 k++) { //hasta encontrar el docente del equipo docente
              datoLista =
                  (String) rolDocentesUtilizados.get(k) + "-" +
                  (String) documentoDocentesUtilizados.get(k);
              if (datoLista.compareTo(datoDoc) == 0) {
                // The text shown is apellido and documento joined by a comma, not the first name.
                nombreYApellido =
                    (String) apellidoDocentesUtilizados.get(k) + "," +
                    (String) documentoDocentesUtilizados.get(k);
              }
            }
            // The raw key is stored, not the name found above.
            docentesApeDoc.add(datoDoc);
            MAIL += "\tdocente: " + nombreYApellido + "\n";
          }
          hashtableDocentesYComision.put(
            PARAMETROS_PAGINAS.DOCENTE_EN_COMISION, docentesApeDoc);
          // Stored under NOMBRE_COMISION + i, holding the commission name and its list of teacher
          // keys.
          hashtableComisiones.put(PARAMETROS_PAGINAS.NOMBRE_COMISION + i,
                                  hashtableDocentesYComision);
        }
      }
      else {
        // A standard or public request, or one without commissions, has a single commission named
        // after the classroom.
        cantidadComisiones = "1";
        MAIL +=
          "Cantidad de comisiones: " +
          ( (cantidadComisiones == null) ? "" : cantidadComisiones) + "\n";
        MAIL +=
          "\nComision 1 y única, con nombre " + nombreAula + "\n";
        MAIL +=
          "Los docentes de esta comision son todos los del equipo docente\n";
      }
      String migraMateriales =
        (String) this.pagina.getSession().getAttribute(
          "Migra" + RECURSOS.MATERIALES);
      String migraSoftware = (String) this.pagina.getSession().getAttribute(
        "Migra" + RECURSOS.SOFTWARE);
      String migraEnlaces = (String) this.pagina.getSession().getAttribute(
        "Migra" + RECURSOS.ENLACES);
      String migraBibliografia =
        (String) this.pagina.getSession().getAttribute(
          "Migra" + RECURSOS.BIBLIOGRAFIA);
      String migraMaterialesAdicionales =
        (String) this.pagina.getSession().getAttribute(
          "Migra" + RECURSOS.MATERIALES_ADICIONALES);
      /**
       * AHORA verificar hubo tilde la migracion de materiales en general
       */
      String solicitudMigracionMate =
          (String) this.pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
      // When general material migration is absent or NO, all five general flags are forced to NO,
      // whatever their own session attributes say.
      if (solicitudMigracionMate==null || solicitudMigracionMate.compareTo("NO")==0){
        migraMateriales="NO";
        migraSoftware="NO";
        migraEnlaces="NO";
        migraBibliografia="NO";
        migraMaterialesAdicionales="NO";
      }

      String mensajeMigracion="";
      // Each general migration set to SI adds its own label, e.g. "SI Software ---  ". A flag that
      // is not SI adds nothing.
      mensajeMigracion+=
           (migraMateriales!=null && migraMateriales.compareTo("SI")==0)?
           migraMateriales+" Principales ---  ":"";
      mensajeMigracion+=
            (migraSoftware!=null && migraSoftware.compareTo("SI")==0)?
            migraSoftware+" Software ---  " : "";
      mensajeMigracion+=
            (migraEnlaces!=null && migraEnlaces.compareTo("SI")==0)?
           migraEnlaces+" Enlaces ---  ":"";
      mensajeMigracion+=
           (migraBibliografia!=null && migraBibliografia.compareTo("SI")==0)?
           migraBibliografia+" Bibliografia ---  ":"";
      mensajeMigracion+=
             (migraMaterialesAdicionales!=null && migraMaterialesAdicionales.compareTo("SI")==0)?
             migraMaterialesAdicionales+" Adicionales.":"";
      /**
       * Migracion de los materiales en particular
       */
      String migraActi="NO";
      String migraEval="NO";
      String migraForo="NO";
      String migraNoti="NO";
      String migraFaqs="NO";
      String migraPiza="NO";
      String migraCale="NO";
      String migraInfo="NO";
      String solicitudMigracionActi=
          (String) this.pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
      String solicitudMigracionEval=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
      String solicitudMigracionForo=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
      String solicitudMigracionNoti=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
      String solicitudMigracionFaqs=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
      String solicitudMigracionPiza=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
      String solicitudMigracionCale=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
      String solicitudMigracionInfo=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
      // Unlike the general flags, each particular migration defaults to SI when its session
      // attribute is absent. Only an explicit value other than SI turns it off.
      if (solicitudMigracionActi==null || solicitudMigracionActi.compareTo("SI")==0){
          migraActi="SI";
      }
      if (solicitudMigracionEval==null || solicitudMigracionEval.compareTo("SI")==0){
          migraEval="SI";
      }
      if (solicitudMigracionForo==null || solicitudMigracionForo.compareTo("SI")==0){
          migraForo="SI";
      }
      if (solicitudMigracionNoti==null || solicitudMigracionNoti.compareTo("SI")==0){
          migraNoti="SI";
      }
      if (solicitudMigracionFaqs==null || solicitudMigracionFaqs.compareTo("SI")==0){
          migraFaqs="SI";
      }
      if (solicitudMigracionPiza==null || solicitudMigracionPiza.compareTo("SI")==0){
          migraPiza="SI";
      }
      if (solicitudMigracionCale==null || solicitudMigracionCale.compareTo("SI")==0){
          migraCale="SI";
      }
      if (solicitudMigracionInfo==null || solicitudMigracionInfo.compareTo("SI")==0){
          migraInfo="SI";
      }
      mensajeMigracion+=migraActi+" Actividades ---  ";
      mensajeMigracion+=migraEval+" Evaluaciones ---  ";
      mensajeMigracion+=migraForo+" Foro ---  ";
      mensajeMigracion+=migraNoti+" Noticias ---  ";
      mensajeMigracion+=migraFaqs+" Faqs ---  ";
      mensajeMigracion+=migraPiza+" Pizarron ---  ";
      mensajeMigracion+=migraCale+" Calendario ---  ";
      mensajeMigracion+=migraInfo+" Informacion ---  ";

      /**
       * Ver si se selecciono migrar materiales para poder seleccionar
       * Materiales y copiar los materiales
       */
      if (mensajeMigracion.compareTo("")!=0){
        MAIL +=
            "\n\nSe tildo migrar materiales...." + mensajeMigracion+"\n";
        TipoRecurso tMat=controlSolicitudAula.obtenerTipoRecursoMateriales();
        String nombParam="TipoRec_"+tMat.getId();
        String mate = (String) this.pagina.getSession().getAttribute(nombParam);
        // Same rule as for the other resources: missing or "null" counts as NO. Only SI produces
        // the OK line.
        mate = (mate == null || mate.compareTo("null") == 0) ? "NO" : mate;
        MAIL +=
            ( (mate != null && mate.compareTo("SI") == 0) ? "OK, se selecciono materiales.\n" : "ATENCION, no se selecciono materiales.\n");
      }
      Vector comisionesOrigen=new Vector();
      Vector comisionesDestino=new Vector();
      // A null or non-numeric idSolicitudAula throws here. This local variable hides the field of
      // the same name.
      SolicitudAula solicitudAula = controlSolicitudAula.getSolicitudAula(Long.valueOf(idSolicitudAula));
      if (solicitudAula.getCursoAClonar()!=null){
        // When cloning, the origin commissions come from the course to clone. comisionesDestino is
        // filled in the same order, so index i of both lists refers to the same origin commission.
        // An entry is null when no DESTINO_COMISION_ attribute exists for it.
        comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision" ,
                    "nombre" , "aulaCompuesta.id == " + solicitudAula.getCursoAClonar().getId());
        for (int i=0;i<comisionesOrigen.size();i++){
          Comision com=(Comision)comisionesOrigen.elementAt(i);
          String comSelect=(String)this.pagina.getSession().getAttribute("DESTINO_COMISION_"+com.getId());
          comisionesDestino.add(comSelect);
        }
      }
      retorno = this.controlSolicitudAula.actualizarSolicitud(idSolicitudAula,
          fac, nombreAula,
          codigoAula, anioAula, cuatrimestre, fechaNueva, inscOnLine,
          valorodigoInscOnLine, cantidadComisiones,apellidoResponsable,
          nombreResponsable, tipoDocumentoResponsable, documentoResponsable,
          emailResponsable, telefonoResponsable, apellidoDocente,
          nombreDocente,
          tipodocumentoDocente, documentoDocente, rolDocente,
          hashtableHerramientasUtilizar, hashtableComisiones,
          migraMateriales, migraSoftware, migraEnlaces,
          migraBibliografia, migraMaterialesAdicionales,
          migraActi, migraEval, migraForo, migraNoti, migraFaqs,
          migraPiza, migraCale, migraInfo, solicitudEstandar,
          solicitudPublica, tipoLicencia,
          (String)this.pagina.getSession().getAttribute("Modalidad"),
          (String)this.pagina.getSession().getAttribute("TipoAcceso"),
          (String)this.pagina.getSession().getAttribute("ListaCorreo"),
          (String)this.pagina.getSession().getAttribute("EstiloVisual"),
          (String)this.pagina.getSession().getAttribute("MostrarEnOfertaEducativa"),
          (String)this.pagina.getSession().getAttribute("InscripcionOnLine"),
          (String)this.pagina.getSession().getAttribute("PlantillaPermiso"),
          pagina.getIdPersona(),
          pagina,comisionesOrigen,comisionesDestino);
      // The update result is put in front of the accumulated details, so it opens the mail.
      MAIL =
          "\nLa SolicitudAula se modifico correctamente (" + retorno + ")\n" +
          MAIL;
        MAIL += "\n\nContenido archivo a subir:\n\n";
      MAIL += archivoFormato;
      // Accents are removed from both the body and the subject name before sending.
      MAIL=ManejoString.eliminarSoloAcentos(MAIL);
      this.enviarMailSolicitudModificacion(ManejoString.eliminarSoloAcentos(nombreAula) , MAIL);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      MAIL+="\n\nContenido archivo a subir:\n\n";
      MAIL+=archivoFormato;
      String MAIL_C="\nATENCION...La SolicitudAula NO se actualizo correctamente."+
      "\nEsta solicitud de aula fue actualizada en la fecha:"+Utils.hoySqlDate().toLocaleString()+".\n";
      MAIL_C=ManejoString.eliminarSoloAcentos(MAIL_C);
      this.enviarMailSolicitudModificacion(ManejoString.eliminarSoloAcentos(nombreAula) , MAIL_C);
      Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
                             "modificarSolicitud");
    }
    return html;
  }
}
