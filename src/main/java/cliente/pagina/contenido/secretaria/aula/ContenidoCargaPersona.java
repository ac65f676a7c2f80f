/*
 * Renders the secretariat form that registers a new person and, on a save request, creates that
 * person. getHTMLVista reads the posted fields. When grabarDatos is "S" it asks HelperCrearAula1
 * to create the person, then writes the result message, the client-side checks from
 * generarJavaScriptSubmit, and a form refilled with the typed values. HelperArchivos fills the
 * course and commission selects. Both helpers are committed only after the whole HTML is built,
 * and are rolled back if any step throws.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperArchivos;
import helpers.secretaria.aula.HelperCrearAula1;

import java.util.Date;

import utils.TagsHTML;

public class ContenidoCargaPersona extends VistaContenido {
    /**
     * Reached only through the accessor pair at the end of the class; getHTMLVista never reads it.
     */
    private ContenidoCargaPersona contenidoCargaPersona;

    public ContenidoCargaPersona() {
    }

    public ContenidoCargaPersona(Pagina pagina) {
        super(pagina);
    }

    protected String getNombrePagina() {
        return "carga_persona.jsp";
    }

    public String getNombreRecurso() {
        return RECURSOS.AGREGAR_USUARIO;
    }

    /**
     * Builds ACTIVIDADES + "/" + aula id + "/" + commission id + "/" from the current page; for
     * aula 12 and commission 3 the result is ACTIVIDADES followed by "/12/3/".
     */
    protected String getSubcarpetaRecurso() {
        return
            new StringBuffer().append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).append("/").
                append(getPagina().getIdAula()).append("/").append(getPagina().getIdComision()).append("/").toString();
    }
    
    public String getTeclaAccesoRapido() {
            return "s";
    }

    public void setPagina(final Pagina pagina) {
        super.setPagina(pagina);
    }

    public String getTitulo() {
        return TITULOS_PAGINAS.SECRETARIA;
    }

    /**
     * No extra table header is written for this content.
     */
    protected String encabezadoTabla() {
        return "";
    }

    /**
     * The field names used in the script (datosPersona, apellido, nombres, nroDoc, email,
     * grabarDatos) must match the inputs written by getHTMLVista, or the checks and the submit
     * stop working.
     */
    public String generarJavaScriptSubmit() {
        String retorno = new String("");

        retorno =
            retorno + "<SCRIPT>" + "function controlDoc(str)\n" + "{ \n" +
            " if ((str.value==null)||(str.value==\"\"))\n" + "    { \n  " +
            "      alert(\"Por favor ingrese el numero de documento\");" +
            "      document." + "datosPersona" + "." + "nroDoc" + ".focus();\n" +
            "      return false;\n" + "    }\n" + " }\n" +
            "function IsNumeric(sText)\n" + "{ \n" +
            "var ValidChars = \"0123456789\";\n" + " var IsNumber=true;\n" +
            "   var Char;\n" +
            " for (i = 0; i < sText.length && IsNumber == true; i++) \n" +
            "    { \n" + "     Char = sText.charAt(i); \n" +
            "      if (ValidChars.indexOf(Char) == -1) \n" + "     {\n" +
            "      IsNumber = false;\n" +
            "      alert(\"Por favor ingrese un numero de documento valido y sin puntos.\")\n;" +
            "      }\n" + "      }\n" + "   return IsNumber;\n" + "}\n" +
            "function controlMail(str)\n" + "{\n" +
            "if(document.datosPersona.email.value=='')" + "  return(true);\n" +
            "var at='@';\n" + "var dot='.';\n" + "var lat=str.indexOf(at);\n" +
            "var lstr=str.length;\n" + "var ldot=str.indexOf(dot)\n" +
            "if (str.indexOf(at)==-1)\n" + "{\n" +
            "   alert('Direccion de mail invalida');\n" +
            "          return (false);\n" + "    }\n" +
            "if (str.indexOf(at)==-1 || str.indexOf(at)==0 || str.indexOf(at)==lstr){\n" +
            "                           alert('Direccion de mail invalida');\n" +
            "              return false;\n" + "          }\n" +
            "       if (str.indexOf(dot)==-1 || str.indexOf(dot)==0 || str.indexOf(dot)==lstr){" +
            "                alert('Direccion de mail invalida');" +
            "             return false" + "       }" +
            "   if (str.indexOf(at,(lat+1))!=-1){" +
            "                   alert(\"Direccion de mail invalida\");" +
            "                 return false;" + "               }" +
            "   if (str.substring(lat-1,lat)==dot || str.substring(lat+1,lat+2)==dot){" +
            "                 alert(\"Direccion de mail invalida\");" +
            "                   return false;" + "        }" +
            "  if (str.indexOf(dot,(lat+2))==-1){" +
            "      alert(\"Direccion de mail invalida\");" +
            "          return false;" + "          }" +
            "    if (str.indexOf(\" \")!=-1){\n" +
            "        alert(\"Direccion de mail invalida\");\n" +
            "             return false;\n" + "          }" +
            "      return true;\n" + "       }\n" +
            "function controlApellido(str)\n" + "{ \n" +
            " if ((str.value==null)||(str.value==\"\"))\n" + "    { \n  " +
            "      alert(\"Por favor ingrese el apellido.\")\n;" +
            "      document." + "datosPersona" + "." + "apellido" +
            ".focus();\n" + "      return false;\n" + "    }\n" + " }\n" +
            "function controlNombre(str)\n" + "{ \n" +
            " if ((str.value==null)||(str.value==\"\"))\n" + "    { \n  " +
            "      alert(\"Por favor ingrese el nombre.\")\n;" +
            "      document." + "datosPersona" + "." + "nombres" + ".focus();\n" +
            "      return false;\n" + "    }\n" + " }\n" +
            "function sbmtForm(i)" + "{" +

            "   var nrodoc=document.datosPersona." + "nroDoc" + ";\n" +
            "   var valornrodoc=document.datosPersona." + "nroDoc" +
            ".value;\n" + "   var apellido=document.datosPersona." + "apellido" +
            ";\n" + "   var nombre=document.datosPersona." + "nombres" + ";\n" +
            "   var email=document.datosPersona." + "email" + ".value;\n" +
            "         if (controlApellido(apellido)==false){\n" +
            "                 apellido.value=\"\";\n" +
            "                 apellido.focus();\n" +
            "                     return false;\n" + "                }\n" +
            "         if (controlNombre(nombre)==false){\n" +
            "                 nombre.value=\"\";\n" +
            "                 nombre.focus();\n" +
            "                     return false;\n" + "                }\n" +
            "         if (controlDoc(nrodoc)==false){\n" +
            "                 nrodoc.value=\"\";\n" +
            "                 nrodoc.focus();\n" +
            "                     return false;\n" + "                }\n" +
            "         if (controlMail(email)==false){\n" +
            "                     return false;\n" + "                }\n" +
            "if(i==0)" + " document.datosPersona.grabarDatos.value='S';" +
            "else " + "   document.datosPersona.grabarDatos.value='N';" +
            " document.datosPersona.submit(); " + "}" +

            "function sbmtCatedra()" + "{" +
            "document.datosPersona.submit();" + "}" + "</SCRIPT>";

        return retorno;
    }

    // Escapa los caracteres especiales de HTML de un valor ingresado por el usuario
    private static String escaparHtml(String texto) {
        // Each of < > & " ' is swapped for its entity and every other character is copied, so
        // O'Brien <x> becomes O&#39;Brien &lt;x&gt;. A null argument would throw at
        // texto.length(); the caller replaces missing parameters with "" first.
        StringBuffer resultado = new StringBuffer();
        for (int i = 0; i < texto.length(); i++) {
            char caracter = texto.charAt(i);
            switch (caracter) {
                case '<': resultado.append("&lt;"); break;
                case '>': resultado.append("&gt;"); break;
                case '&': resultado.append("&amp;"); break;
                case '"': resultado.append("&quot;"); break;
                case '\'': resultado.append("&#39;"); break;
                default: resultado.append(caracter);
            }
        }
        return resultado.toString();
    }

    /**
     * @return html.
     */
    public String getHTMLVista() {
        //Inicializacion
        boolean generarInputs = false;
        // Declared outside the try so the catch can roll back whichever helpers were built before
        // an exception.
        HelperCrearAula1 helperCrearAula1 = null;
        HelperArchivos helperArchivos = null;
        try {
            helperCrearAula1 = new HelperCrearAula1(getPagina());
            ContenidoSeleccionar contenidoSeleccionar = null;
            // HelperArchivos is given a null ContenidoSeleccionar here.
            helperArchivos = new HelperArchivos(getPagina(), contenidoSeleccionar);
            boolean alerta = false;
            String idParticipanteCreadoActual = "";
            String idParticipante = "";
            String nombrePersona = "";
            String loginPersona = "";
            String clavePersona = "";
            int h = 0;
            String graba = new String("");

            //parameters
            String html = "";
            // Only the value "S", set by sbmtForm(0), leads to creating a person. "N" or a missing
            // value just redraws the form.
            graba = getPagina().getParameter("grabarDatos");

            //id de aula que esta dentro del select.
            String idAulaSelect = getPagina().getParameter("idAulaSel");

            // A missing or empty value, or the placeholder "Seleccionar", becomes "0" so that
            // Long.decode below gets a number. Any other non-numeric value makes decode throw, and
            // the catch then returns the error text.
            if ((idAulaSelect == null) || (idAulaSelect.compareTo("") == 0) || (idAulaSelect.compareTo("Seleccionar") == 0)) {
                idAulaSelect = "0";
            }

            //id del aula esta seleccionada actualmente.
            Long idAulaSeleccionada = Long.decode(idAulaSelect);

            //Por si se "recarga la pagina"
            String apellido = getPagina().getParameter("apellido");

            // Missing fields become "" so they can be written into value attributes and compared
            // below without null checks; this keeps what the user typed when the course select
            // reloads the page.
            if (apellido == null) {
                apellido = "";
            }

            String nombres = getPagina().getParameter("nombres");

            if (nombres == null) {
                nombres = "";
            }

            String tipoDoc = getPagina().getParameter("tipo_doc");

            if (tipoDoc == null) {
                tipoDoc = "";
            }

            String nrodoc = getPagina().getParameter("nroDoc");

            if (nrodoc == null) {
                nrodoc = "";
            } else {
                // Only the document number is trimmed; " 123 " is stored as "123", while names and
                // email keep their spaces.
                nrodoc = nrodoc.trim();
            }

            String email = getPagina().getParameter("email");

            if (email == null) {
                email = "";
            }

            //id del aula esta seleccionada actualmente.
            String idAula = getPagina().getParameter("idAulaSel");

            // The same idAulaSel parameter is read again, but without the "Seleccionar" mapping.
            // This raw text, not the decoded Long, is what crearPersona receives.
            if(idAula==null){idAula="";}
            
            String idComision = getPagina().getParameter(PARAMETROS_PAGINAS.ID_COMISION);

            if(idComision==null){idComision="";}
            if ((graba != null) && (graba.compareTo("S") == 0)) {
                // Names are stored in upper case using the default locale, so "perez" becomes
                // "PEREZ".
                apellido = apellido.toUpperCase();
                nombres = nombres.toUpperCase();

                // By the checks below, resul[0] equal to "N" means the person was not created.
                // Otherwise resul[1..3] hold the display name, login and password that are shown
                // on the page.
                Object[] resul = helperCrearAula1.crearPersona(idAula, idComision, apellido, nombres, tipoDoc, nrodoc, email);
                String creada = (String) resul[0];

                if (creada.compareTo("N") == 0) {
                    alerta = true;
                } else {
                    nombrePersona = (String) resul[1];
                    loginPersona = (String) resul[2];
                    clavePersona = (String) resul[3];
                }

                //cuando creo participante - todos los datos vuelven a ser vacios...
                apellido = "";
                nombres = "";
                tipoDoc = "";
                nrodoc = "";
                email = "";
            }

            // The script is written ahead of the form so that sbmtForm exists before any button or
            // select calls it.
            html = html + generarJavaScriptSubmit();
            html = html + "       <h1>" + getTitulo() + "</h1>\n";

            // The failure message is chosen when creation returned "N". The success block appears
            // only when a non-empty name came back, which happens only on a successful save.
            if (alerta) {
                html = html+
                "<h3>La persona no fue creada, verifique si el DNI ya existía en el sistema.</h3>";
            } else {
                //Informacion que se muestra al usuario de que se creo correctamente persona...
                if (nombrePersona.compareTo("") != 0) {
                    html = html+
                    "<h3>La persona " + escaparHtml(nombrePersona) +
                    " fue creada exitosamente.</h3><br>";
                    html = html +
                    "<h3>Usuario= " + escaparHtml(String.valueOf(loginPersona)) + "</h3><br>";
                    html = html+ "<h3>Clave= " +escaparHtml(String.valueOf(clavePersona))+ "</h3><br>";
                }
            }
            // The form posts back to carga_persona.jsp, the same page as getNombrePagina. Its
            // hidden grabarDatos starts empty and is filled by sbmtForm just before the submit.
            html =
                html + "     <h4>Carga de personas</h4>" + "<fieldset>" +
                "<legend>Datos personales</legend>" +
                "    <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">" +
                "    <tr>" + "      <form action=\"" + getPagina().getPathPaginas() +
                "carga_persona.jsp\" method=\"post\" name=\"datosPersona\" id=\"datosPersona\">" +
                TagsHTML.inputHidden("grabarDatos", "", "") + "      <div id=\"tablaGris\">" +
                "      <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">" +
                "       <tr>" + "      <td align=\"right\">" + "Apellido:" +
                "</td> " + "<td align=\"left\"> <input type=\"text\" name=\"" +
                "apellido" + "\" value=\"" + escaparHtml(apellido) + "\">&nbsp;* </td>" +
                "</tr>" + "       <tr>" + "      <td align=\"right\">" +
                "Nombres:" + "</td> " +
                "<td align=\"left\"> <input type=\"text\" name=\"" + "nombres" +
                "\" value=\"" + escaparHtml(nombres) + "\" >&nbsp;* </td>" + "</tr>" +
                "       <tr>" + "      <td align=\"right\">" +
                "Tipo de Documento:" + "</td> " +
                "<td align=\"left\"> <select name=\"" + "tipo_doc" + "\">";

            // An option is marked selected only when tipoDoc matches its value exactly, so a
            // redrawn form keeps the document type the user chose.
            if (tipoDoc.compareTo("DNI") == 0) {
                html = html +
                    "<option selected " + "value=\"DNI\" >DNI</option>";
            } else {
                html = html +
                    "<option " + "value=\"DNI\" >DNI</option>";
            }

            if (tipoDoc.compareTo("LE") == 0) {
                html = html +
                    "<option selected " + "value=\"LE\" >LE</option>";
            } else {
                html = html +
                    "<option " + "value=\"LE\" >LE</option>";
            }

            if (tipoDoc.compareTo("CI") == 0) {
                html = html +
                    "<option selected " + "value=\"CI\" >CI</option>";
            } else {
                html = html +
                    "<option " + "value=\"CI\" >CI</option>";
            }

            if (tipoDoc.compareTo("Pasaporte") == 0) {
                html = html +
                    "<option selected " + "value=\"Pasaporte\" >Pasaporte</option>";
            } else {
                html = html +
                    "<option " + "value=\"Pasaporte\" >Pasaporte</option>";
            }

            html = html + "</select> </td>" + "</tr>" + "       <tr>" +
                "      <td align=\"right\">" + "Número:" + "</td> " +
                "<td align=\"left\"> <input type=\"text\" name=\"" + "nroDoc" +
                "\" value=\"" + escaparHtml(nrodoc) + "\" >&nbsp;* </td>" + "</tr>" +
                "<tr>" + "<td align=\"right\">" + "Email:" + "</td>" +
                "<td align=\"left\">" + "<input type=\"text\" name=\"" + "email" +
                "\" value=\"" + escaparHtml(email) + "\"> </td>" + "</td>" + "</tr>";                
            html = html + "           <tr>\n";
            html = html + "            <td align=\"right\"><label for=\"idAulaSel\">Seleccione el curso</label></td>\n";
            // Changing the course calls sbmtForm(1). It runs the same field checks, then posts
            // with grabarDatos='N', so the page reloads with the new course's commissions and the
            // typed values, without creating anyone.
            html = html + "            <td><select name=\"idAulaSel\" onChange=\"sbmtForm(1);\"  id=\"idAula\" />";
            // idAulaSeleccionada is 0 when no course was chosen.
            html = html + helperArchivos.generarHTMLAulas(idAulaSeleccionada);
            html = html + "       </select>\n";
            html = html + "          </td>\n";
            html = html + "             </tr>";
            
            html = html + "           <tr>\n";
            html = html + "            <td align=\"right\"><label for=\"idAulaSel\">Seleccione la comisión</label></td>\n";
            html = html + "            <td><select name=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" id=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" />";
            // The commission options come from the same selected course id, so they match the
            // course select above.
            html = html + helperArchivos.generarHTMLSelectComisiones(idAulaSeleccionada);
            html = html + "       </select>\n";
            html = html + "          </td>\n";
            html = html + "             </tr>";
            // The Volver button goes to administracion.jsp with a cancel action and the page's
            // aula id. REFRESH holds the current time in milliseconds, so the URL differs on every
            // render.
            html = html + "</table>" + "</fieldset>" + "<center>" +
                "   <input class=\"input\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('" +
                getPagina().getPathPaginas() + "administracion.jsp?" +
                "REFRESH" + "=" + new Long(new Date().getTime()) + "&" +
                "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "&" +
                "idAula" + "=" + getPagina().getIdAula() +
                "',this.form);\" value=\"Volver\">" +
                "   &nbsp;&nbsp;&#8226;&nbsp;&nbsp;<input type=\"button\" value=\"Agregar\" onclick=\"sbmtForm(0);\" >" +
                "</center>" +
                "</form>";
            // Committing only here means a failure anywhere while building the page also rolls
            // back a person created earlier in the same call.
            helperCrearAula1.commit();
            helperArchivos.commit();
            return html;
        } catch (Exception ex) {
            // Each helper is rolled back only if its constructor finished. The caller gets a fixed
            // error string instead of the page.
            ex.printStackTrace();

            if (helperCrearAula1 != null) {
                helperCrearAula1.rollback();
            }

            if (helperArchivos != null) {
                helperArchivos.rollback();
            }

            return "Error en la generación de la página";
        }
    }

	/**
	 * The text is a quoted title followed by '>' and the link label, so it reads as the tail of an
	 * anchor's opening tag plus its text.
	 */
	public String getTituloLink() {
		return "\"Agregar un nuevo usuario\">Agregar usuario";
	}


		public void setContenidoCargaPersona(
			ContenidoCargaPersona contenidoCargaPersona) {
			this.contenidoCargaPersona = contenidoCargaPersona;
		}

		public ContenidoCargaPersona getContenidoCargaPersona() {
			return contenidoCargaPersona;
		}
        public String getNombreHerramienta() {
            // Files this page under the secretariat tool.
            return TIPO_RECURSO.SECRETARIA;
         }
}
