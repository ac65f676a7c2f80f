package helpers.videoconferencia;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Videoconferencia;

import server.Server;
import server.aula.ControlAula;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.seguridad.APISecurityJWT;

public class HelperVideoconferencia extends Helper
{
  /** Cantidad de grabaciones simultaneas de videoconferencias */
  private int CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS = 5;
  
  public  String getHTMLAccederVideoconferencia() throws Exception
  {
    String html = "";
    try 
    {
      String idPersona = pagina.getParameter("idPersona");
      String idVideo = pagina.getParameter("idVideoconferencia");
      Videoconferencia video = null;
      
      String nombreVideo = pagina.getParameter("nombreSala");
      String descripcionSala = "";
      String htmlEnlace = "";
      String nombreSalaMostrar = "";
      //Obtener los datos de la sala de videoconferencias
      if (idVideo != null)
      {
        video = (Videoconferencia)
                persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",  new Long(idVideo));
        
        nombreVideo = video.getNombre() + "_" + video.getAula().getId() + "_" + video.getId();
        nombreSalaMostrar = video.getNombreMostrar();
        descripcionSala = video.getDescripcion();
        if(video.getArchivo() != null)
        {
          htmlEnlace =  UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" + "idVideoconferencia" + video.getId() + "/" + video.getArchivo().getNombre(), video.getArchivo().getNombre());
        }
      }
      String nombreSala ="EVELIA.UNRC.MEET" + "_"+ nombreVideo; 
      
      String nombre = ""; // nombre completo
      String URL_avatar = (Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length()-1 ) + "/siat2/")+ "archivos/fotos/";
      
      String avatar = URL_avatar+"defecto_medium.png";
      
      String mostrarNombre = "";
      
      String email = "";
      String id = "11111111v";
      boolean moderador = false;
      
      
      ControlAula controlAula = new ControlAula(persistencia);
      
      if (idPersona == null)
      {
        //Obtener los datos del invitado
        nombre = ManejoString.obtenerNombrePersona(pagina.getParameter("nombres"));
        mostrarNombre  = nombre ; 
        email = pagina.getParameter("email");
        String esModerador = pagina.getParameter("esModerador");
        if (esModerador != null && esModerador.compareTo("SI")== 0)
          moderador = true;
      }
      else // Obtener datos de una persona registrada
      {
        //Obtener los datos de la persona
        Long idPers = new Long(idPersona);
        Persona usuario = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",  idPers);
        if(idVideo !=null)
        { //Verificar si es moderador o no 
          Long idAula = video.getAula().getId();
          if(video.getAula() instanceof Comision)
            idAula = video.getAula().getAulaCompuesta().getId();
          
         Participante participante = controlAula.getParticipante(idAula, idPers);
          
          if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0) // Si es alumno, no es moderador.
            moderador = false;
          else
          {
            moderador = esModerador(idPers,idAula,video.getId());
          }
          registrarIngresoVideoconferencia(usuario.getId());
        }
        else
        { //Verificar si la persona ingresa como moderador o no
          String esModerador = pagina.getParameter("esModerador");
          if (esModerador != null && esModerador.compareTo("SI")== 0)
            moderador = true;
        }
        nombre =  ManejoString.obtenerNombrePersona(usuario.getNombreYApellido());
        avatar = URL_avatar + usuario.getPathFoto();
        email = usuario.getEmail();
        id = usuario.getId().toString();
        mostrarNombre = ManejoString.obtenerNombrePersona(usuario.getNombreYApellido());
      }
      //CABECERA
      html += "<div class='container-fluid'>\n";
      //BANNER
      html += "  <section id='banner'>\n";
      //NAVBAR
      html += "    <nav class='navbar navbar-expand-lg navbar-light bg-light  mt-2'>\n";
      html += "     <a class='navbar-brand' href='#'>\n";
      //LOGOS
      if (idPersona == null)
      {
        html += "    <img src='img/escudo_unrc.png' width='28' height='40' class='d-inline-block align-center' alt=''>\n";
        html += "    <img src='img/evelia.png' width='40' height='40' class='d-inline-block align-center' alt=''>\n";
      }
      else
      {
        html += "    <img src='"+pagina.getPathRaiz()+"img/escudo_unrc.png' width='28' height='40' class='d-inline-block align-center' alt=''>\n";
        html += "    <img src='"+pagina.getPathRaiz()+"img/evelia.png' width='40' height='40' class='d-inline-block align-center' alt=''>\n";
      }
      html += "    EVELIA </a>\n";
      
      //TITULO NOMBRE
      html += " <div class='collapse navbar-collapse' id='navbarTogglerDemo03'>\n";
      html += "    <ul class='navbar-nav mr-auto mt-2 mt-lg-0'>\n";
      html += "     <li class='nav-item active'><a class='nav-link' href='#'><i class='fas fa-user fa-1x' style='color:cadetblue'></i> " + nombre +  "<span class='sr-only'>(current)</span></a></li>\n";
      
      
      if (moderador)
        html += "     <li class='nav-item'><a class='nav-link disabled' href='#'> <i class='fas fa-user-tie fa-1x'></i> Moderador  </a></li>\n";
      else
        if (idPersona != null)
          html += "     <li class='nav-item'><a class='nav-link disabled' href='#'> <i class='fas fa-user-tie fa-1x'></i> Participante  </a></li>\n";
        else
          html += "     <li class='nav-item'><a class='nav-link disabled' href='#'> <i class='fas fa-user-tie fa-1x'></i> Invitado  </a></li>\n";
      html += "   </ul>\n";
      html += " </div>\n";
      if (idVideo !=null)
        html += " <div><button type='button'  onclick=\"$('#DatosVideoConferencia').modal('show');\" class='btn btn-info btn-sm'>Datos de Sala</button></div>\n";
      //FIN NAV
      html += " </nav>\n";
      html += "   </section>\n";
      //FIN BANNER
      
      //FILTRO DE NAVEGACION
      String nombreOrg = "", nombreAula = "", nombreComision = "";
      
      if(idVideo != null)
      {
        if(video.getAlcance().indexOf("comision") >= 0)
        {
          nombreComision = video.getAula().getNombre();
          nombreAula     = video.getAula().getAulaCompuesta().getNombre();
          nombreOrg      = video.getAula().getAulaCompuesta().getAulaCompuesta().getNombre();
        }
        else if(video.getAlcance().indexOf("aula") >= 0)
        {
          nombreAula = video.getAula().getNombre();
          nombreOrg  = video.getAula().getAulaCompuesta().getNombre();
        }
      }
      else
      {
        String datosAula[] = nombreVideo.split("_");
        Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(datosAula[1]));
        if(datosAula[0].compareTo("Aula") == 0)
        {
          nombreAula = aula.getNombre();
          nombreOrg  = aula.getAulaCompuesta().getNombre();
        }
        else
        {
          nombreComision = aula.getNombre();
          nombreAula     = aula.getAulaCompuesta().getNombre();
          nombreOrg      = aula.getAulaCompuesta().getAulaCompuesta().getNombre();
        }
      }
      if(nombreOrg.compareTo("Campus") == 0)
        nombreOrg = "Area Central";
      
      html += "    <section id='navegacion'>\n";
      html += "      <nav aria-label='breadcrumb' class='navbar-light row'>\n";
      html += "        <ol class='breadcrumb col-md-12'  style='display: flex;;' >\n";
      html += "          <li class='breadcrumb-item'>Campus virtual</li>\n";
      
      //Organizacionn
      html += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION,1,"","Organización","") + nombreOrg + "</li>\n";
      
      //Aula
      html += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula","") + nombreAula+ "</li>\n";
      
      //Comision
      if(nombreComision.length() > 0)
        html += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","Comisión","") + nombreComision + "</li>\n";
      
      html += "        </ol>\n";
      html += "      </nav>\n";
      html += "    </section> <!-- navegacion -->\n";
      
      //FIN FILTROS DE NAVEGACION
      html += "</div> <!--Fin Div Cabecera -->\n";
      
      
      //CONTENIDO
      html += "<div class='container-fluid'>\n";
      
      html += "   <div id='contenido'  >\n";
      
      // Descripcion principal
      if (nombreSalaMostrar.length() > 0)
      {
        if (descripcionSala.length() > 0)
          html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(nombreSalaMostrar, descripcionSala+ htmlEnlace, false, "");
        else
          html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(nombreSalaMostrar, htmlEnlace, false, "");
      }
      //Datos de la video conferencia
      if (idVideo!= null)
        html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("DatosVideoConferencia", 70, "Datos de la videoconferencia", getHTMLDatosModalVideoconferencia());
      
      String htmlGrab = "";
      if (moderador)
        if (video != null && video.isGrabar())
        {
          htmlGrab += "<br/>Puede realizar grabaciones en esta sala.&nbsp;" +
          TagsHTML.botonSubmenu("ayuda","","ayudaGrabar",
          ICONO_FA.HERR_VIDEOCONFERENCIA,
          "¿Cómo grabo la videoconferencia?","$('#Info_Grabacion').modal('show');",
          false,"");
          
          //Informacion de como realizar las grabaciones
          html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Info_Grabacion", 70,"Cómo grabar la videoconferencia","<ol><li>Para poder realizar la grabación de la videoconferencia, es necesario hacer click en los 'Tres puntos' que se encuentran abajo y a la derecha de la pantalla, y seleccionar 'Iniciar la Grabación' y luego confirmar nuevamente 'Iniciar la Grabación'.</li>" +
                                                                      "<li>Arriba a la derecha veremos una imagen de color rojo que dice 'REC', nos indica que estamos grabando la videoconferencia.</li>"+
                                                                      "<li>Para detener la grabación, seleccionamos nuevamente los 'Tres puntos' que se encuentran abajo y a la derecha de la pantalla, y hacemos click en 'Parar la grabación', luego confirmamos que paramos la grabación en la ventana que aparece.</li>" +
                                                                      "<li>La grabación realizada se podrá observar una vez que caduque la videoconferencia, vamos a la sección 'Videoconferencia' en nuestra aula de EVELIA, buscamos en las videoconferencias históricas la sala y luego seleccionamos el icono azul <i style='color:blue;font-size: x-large;' class='fas fa-file-video'></i> de la tabla de Videoconferencias.</li></ol>");
        }
          
      html += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("", "Desde dentro de la sala puede pasar a pantalla completa presionando la tecla 's' o desde los tres puntos de 'Más acciones'. " + htmlGrab);

      
      //PROGRAMACION DE VIDEO CONFERENCE
      html+= "<script src='https://"+DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS+"/external_api.js'></script>\n" ;
      
      html+= "   <div class='col-12 iframejitsi' id='meet' > <center><div id='cargandoSala' > <div class=\"loadinggrande\" ></div><br/><b>Espere un momento mientras se carga la sala.</b></div></center></div>\n";

      
        html+= "<script>\n";
        html+= "const domain = '"+DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS+"';\n";
        html+= "const options = {\n";
        html+= " roomName: '"+nombreSala+"',\n";
        html+= " width: '100%',\n";
        html+= " height: 545,\n";
        html+= " parentNode: document.querySelector('#meet'),";
        html+= " jwt: '"+ APISecurityJWT.obtenerTokenJWT(nombre,avatar,email,id,mostrarNombre,nombreSala,moderador,descripcionSala) + "',\n";
        html+= " noSsl: false,\n";
        html+= " configOverwrite: {\n" ;
        html+= "     requireDisplayName: true,\n";
        html+= "     startWithAudioMuted: true,\n";
        html+= "     startWithVideoMuted: true,\n" ;
        html+= "     disableInviteFunctions: true,\n";
        html+= " },\n";
        html+= " interfaceConfigOverwrite: {\n";
        html+= "     filmStripOnly: false,\n";
        html+= "     SHOW_JITSI_WATERMARK: true,\n";
        html+= "     DISABLE_JOIN_LEAVE_NOTIFICATIONS: true,\n";//Oculta notificaciones ingrso/ egreso de la sala
        html+= "     FILM_STRIP_MAX_HEIGHT: 60,\n";
        html+= "     DEFAULT_BACKGROUND: '#210B61',\n";
        html+= "     TOOLBAR_BUTTONS: [\n";
        html+= "\t\t'microphone', 'camera', 'desktop', 'fullscreen',\n" ;
        html+= "\t \t'fodeviceselection', 'hangup', 'chat', 'etherpad', 'settings', 'raisehand',\n" ;
        html+= "\t\t'filmstrip', 'feedback', 'stats', 'shortcuts',\n";
        html+= "\t\t'tileview', 'download', 'help', 'mute-everyone',";
        html+= (moderador && video != null && video.isGrabar() ? "'recording', 'livestreaming'" : "");
        html+= "\n";
        html+= "],\n";
        html+= "SETTINGS_SECTIONS: [ 'devices', ";
        html+= (moderador ? "'moderator'," : "" );//Agrega para los moderadores la seccion moderador de las configuraciones
        html+= " 'calendar' ],\n";
        html+= "}\n";
        html+= "};\n";
        
        html+= "const api = new JitsiMeetExternalAPI(domain, options);\n";
        //Cambia el asunto de la sala de video a nombreSalaMostrar enviado desde EVELIA
        html+= "api.executeCommand('subject', convertirHTMLToString('"+nombreSalaMostrar+"'));\n";
        //Agrega un event listener donde si la sala fue creada y la persona ingresa a ella desaparece el mensaje incical
        html+= "api.addEventListener('videoConferenceJoined',"+
         "function alguna(){document.getElementById('cargandoSala').style.display='none';} );";
        html+= "</script>\n ";
        
        html += "   </div> </div>\n";//Fin Div Contenido
    }
    catch (Exception ee) 
    { 
      Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLAccederVideoconferencia") ;
    }
    return html;
  }
  
   
  /* Para verificar la cantidad de videoconferencias grabadas dentro del intervalo de fechas del video que se grabará. */
  public String verificarCantidadVideoconferenciasGrabadas() throws Exception
  {
    String cantidad = "0";
    try 
    {
      String inicio = pagina.getParameter("inicio"); 
      String fin = pagina.getParameter("fin"); 
      String idVideoMod = pagina.getParameter("idVideoconferencia"); 
      //Formato de la fecha para la busqueda 2020-01-19 15:19:00.0  (fecha+hora)
      //La fecha recibida esta en dd/mm/yyyy hh:mm
      int ult = inicio.lastIndexOf("/");
      String fInicio = inicio.substring(ult+1,ult+1+4)+"-" + Utils.getMes(inicio)+"-" + Utils.getDia(inicio);
      int esp = inicio.indexOf(" ");
      String horaInicio =  inicio.substring(esp+1,inicio.length());
      
      java.sql.Timestamp fechaInicio =Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
      
      int ult2 = fin.lastIndexOf("/");
      String fFin = fin.substring(ult2+1,ult2+1+4)+"-" + Utils.getMes(fin)+"-" + Utils.getDia(fin);
        
      int esp2 = fin.indexOf(" ");
      String horaFin =  fin.substring(esp2+1,fin.length());
      
      
      java.sql.Timestamp fechaFin =Timestamp.valueOf(fFin +" "+horaFin+":00.0");
      
      
      long duracion = fechaFin.getTime() - fechaInicio.getTime();
      
      if (duracion > 10800000) // 3 horas
      {
        cantidad = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No es posible grabar, la duración debe ser de 3hrs. como máximo");
      }
      else // buscar cantidad de videoconferencias 
      {
        String parametros="java.sql.Timestamp fechaVideoInicio,java.sql.Timestamp fechaVideoFin";
        String filtro = " grabar == true && publicacion.borrador == false ";
        if(idVideoMod != null)
          filtro += "&& id!= "+Long.valueOf(idVideoMod); // solo se admite un id numerico en el filtro
        //chequeo que el intervalo de fechas no interseccione con otras videos programadas
        
        filtro += " && ((fechaVideoInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaVideoFin) || "+
        "  (fechaVideoInicio <= publicacion.fechaCierre   && publicacion.fechaCierre<=fechaVideoFin) || "+
        "  (fechaVideoInicio <= publicacion.fechaApertura && publicacion.fechaCierre<=fechaVideoFin) || "+
        "  (fechaVideoInicio >= publicacion.fechaApertura && publicacion.fechaCierre>=fechaVideoFin))";
        Vector videos = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia",null,filtro,"",parametros, fechaInicio,fechaFin,null);
        
        if (videos.size()>=CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS)
        {
         cantidad = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No es posible grabar, elija otra fecha.");
        }
        else
         cantidad = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Grabación disponible en la fecha indicada.");
       
      }
    }
    catch (Exception ee) 
    { Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","verificarCantidadVideoconferenciasGrabadas") ;
    }
    
    return cantidad;
    
  }
}
