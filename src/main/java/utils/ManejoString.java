/*
 * Prepares Spanish text for different destinations. Accented vowels, ñ and ü become HTML entities
 * or plain ASCII letters, and spaces and punctuation are replaced or dropped to build file, shell
 * and meeting-room names. Long names are cut with a marker, document numbers gain or lose their
 * dot grouping, and Double values are cut to a few decimals as text. The methods keep no shared
 * state, though some reuse others: the dot grouping calls the dot removal first, and one room-name
 * builder calls reduceNombre. Most character transforms hand back null for null input, while the
 * truncating and number-cutting methods call a method on their argument at once and so throw on
 * null.
 */
package utils;

import java.util.Vector;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Declares no fields, so each static call depends only on its arguments; the two random-string
 * methods at the end are instance methods and need an object of this class.
 */
public class ManejoString {

  /**
   * Transforma simbolos con tildes a formato HTML valido
   * @param texto
   * @return
   */
  public static String transformaSimbolosAHTML(String texto){
    // Each replaceAll treats the accented letter as a regular expression that matches only itself,
    // and the entity text holds no dollar sign or backslash, so it is inserted literally. Only
    // lowercase and uppercase á é í ó ú ñ change, and other characters such as ü pass through, so
    // "Año" gives "A&ntilde;o".
    if(texto==null){
      return null;
    }
    String stringRetorno="";

    texto=texto.replaceAll("\u00E1","&aacute;");
    texto=texto.replaceAll("\u00E9","&eacute;");
    texto=texto.replaceAll("\u00ED","&iacute;");
    texto=texto.replaceAll("\u00F3","&oacute;");
    texto=texto.replaceAll("\u00FA","&uacute;");
    texto=texto.replaceAll("\u00F1","&ntilde;");

    texto=texto.replaceAll("\u00C1","&Aacute;");
    texto=texto.replaceAll("\u00C9","&Eacute;");
    texto=texto.replaceAll("\u00CD","&Iacute;");
    texto=texto.replaceAll("\u00D3","&Oacute;");
    texto=texto.replaceAll("\u00DA","&Uacute;");
    texto=texto.replaceAll("\u00D1","&Ntilde;");

    return stringRetorno=texto;
  }
/**
 * Devuelve el texto sin cambios, o vacio si es nulo.
 *  
 * @param texto
 * @return
 */
public static String eliminarEnterYComillas( String texto ) {

  // Null yields an empty string here rather than null, unlike most methods of this class; any
  // other input comes back as it was given.
  if( texto == null ) {
    return "";
  }

  char enter=13;
  char tab=10;

  String aux=new StringBuffer( Character.toString( enter )).append( Character.toString( tab)).toString();

  return texto;
}

  /**
   * Elimina acentos, enie y no caracteres alfanumericos.
   * @param texto
   * @return
   */
  public static String eliminarCaractaresRaros(String texto){
    // Builds the result one character at a time. The ten accented vowels (codes 193 to 250) and
    // Ñ/ñ (209/241) become their plain letter, a space becomes '_', the symbols tested below are
    // dropped and everything else is copied. Example: "Año 2/3" gives "Ano_23", with the '/'
    // dropped.
    if(texto==null){
      return null;
    }
    String stringRetorno="";
    int len = texto.length();
    char c;
    for (int i = 0; i < len; i++) {
      c = texto.charAt(i);
      if(c==209){
        stringRetorno=new StringBuffer(stringRetorno).append('N').toString();
      }else if(c==241){
        stringRetorno=new StringBuffer(stringRetorno).append('n').toString();
      }else if(c==193){
        stringRetorno=new StringBuffer(stringRetorno).append('A').toString();
      }else if(c==201){
        stringRetorno=new StringBuffer(stringRetorno).append('E').toString();
      }else if(c==205){
        stringRetorno=new StringBuffer(stringRetorno).append('I').toString();
      }else if(c==211){
        stringRetorno=new StringBuffer(stringRetorno).append('O').toString();
      }else if(c==218){
        stringRetorno=new StringBuffer(stringRetorno).append('U').toString();
      }else if(c==225){
        stringRetorno=new StringBuffer(stringRetorno).append('a').toString();
      }else if(c==233){
        stringRetorno=new StringBuffer(stringRetorno).append('e').toString();
      }else if(c==237){
        stringRetorno=new StringBuffer(stringRetorno).append('i').toString();
      }else if(c==243){
        stringRetorno=new StringBuffer(stringRetorno).append('o').toString();
      }else if(c==250){
        stringRetorno=new StringBuffer(stringRetorno).append('u').toString();
      }else if(c==32){
        stringRetorno=new StringBuffer(stringRetorno).append('_').toString();
      }else if( (c > 127) || ((c > 33) && (c < 45)) || (c == 47) || ((c > 58) && (c < 64)) || (c == 96) || ((c > 123) && (c < 127)) ){
      }else{
        // Reached only when the empty branch above did not match. That branch skips any other
        // non-ASCII character, the ASCII symbols from code 34 to 44, '/', codes 59 to 63, the
        // backquote and codes 124 to 126. So this copies letters, digits, control characters and
        // the symbols ! - . : @ [ backslash ] ^ _ {.
        stringRetorno=new StringBuffer(stringRetorno).append(texto.charAt(i)).toString();
      }
    }
    return stringRetorno;
  }

  /**
   * Elimina acentos y enie, y reemplaza los espacios por guion bajo.
   * @param texto
   * @return
   */
  public static String eliminarCaractaresRarosParaBase_sin_barras(String texto){
    // Same letter and space mapping as eliminarCaractaresRaros, but without its drop step, so '/',
    // other punctuation and other non-ASCII characters are copied unchanged: "Año 2/3" gives
    // "Ano_2/3".
    if(texto==null){
      return null;
    }
    String stringRetorno="";
    int len = texto.length();
    char c;
    for (int i = 0; i < len; i++) {
      c = texto.charAt(i);
      if(c==209){
        stringRetorno=new StringBuffer(stringRetorno).append('N').toString();
      }else if(c==241){
        stringRetorno=new StringBuffer(stringRetorno).append('n').toString();
      }else if(c==193){
        stringRetorno=new StringBuffer(stringRetorno).append('A').toString();
      }else if(c==201){
        stringRetorno=new StringBuffer(stringRetorno).append('E').toString();
      }else if(c==205){
        stringRetorno=new StringBuffer(stringRetorno).append('I').toString();
      }else if(c==211){
        stringRetorno=new StringBuffer(stringRetorno).append('O').toString();
      }else if(c==218){
        stringRetorno=new StringBuffer(stringRetorno).append('U').toString();
      }else if(c==225){
        stringRetorno=new StringBuffer(stringRetorno).append('a').toString();
      }else if(c==233){
        stringRetorno=new StringBuffer(stringRetorno).append('e').toString();
      }else if(c==237){
        stringRetorno=new StringBuffer(stringRetorno).append('i').toString();
      }else if(c==243){
        stringRetorno=new StringBuffer(stringRetorno).append('o').toString();
      }else if(c==250){
        stringRetorno=new StringBuffer(stringRetorno).append('u').toString();
      }else if(c==32){
        stringRetorno=new StringBuffer(stringRetorno).append('_').toString();
      }else{
        stringRetorno=new StringBuffer(stringRetorno).append(texto.charAt(i)).toString();
      }
    }
    return stringRetorno;
  }

  /**
   * Elimina los puntos de un documento.
   * @param texto
   * @return
   */
  public static String eliminarPuntosDelDocumento(String texto){
    // Drops every '.' (code 46) and keeps everything else, so "12.345.678" gives "12345678" and
    // text without dots comes back equal.
    if(texto==null){
      return null;
    }
    String stringRetorno="";
    int len = texto.length();
    char c;
    for (int i = 0; i < len; i++) {
      c = texto.charAt(i);
      if(c!=46){
        stringRetorno=new StringBuffer(stringRetorno).append(texto.charAt(i)).toString();
      }
    }
    return stringRetorno;
  }

  public static String agregarPuntosDelDocumento(String nroDocumento){
    if(nroDocumento==null){
      return null;
    }
    // Dots are removed first so that an already grouped number is regrouped from scratch instead
    // of gaining extra dots.
    nroDocumento=eliminarPuntosDelDocumento(nroDocumento);
    String stringRetorno="";
    int len = nroDocumento.length();
    int cont=0;
    // Walks from the last character backwards, prepending each one and adding a '.' after every
    // third, so groups of three are counted from the right. Example: "1234567" becomes ".567"
    // after three steps, then "4.567", then ".234.567", and ends as "1.234.567".
    for (int i = len - 1; i > -1; i--) {
      cont++;
      nroDocumento.charAt(i);
      stringRetorno=new StringBuffer((nroDocumento.charAt(i))+stringRetorno).toString();
      if(cont==3){
        stringRetorno=new StringBuffer("."+stringRetorno).toString();
        cont=0;
      }
    }
    return stringRetorno;
  }


  /**
   * Reduce el tamano del nombre
   * @param tamanoNombre
   * @return
   */
  public static String reduceNombre(String nombre,int tamanoNombre){
    String nombreAux="";
    // An '&' raises the limit by 7, which leaves room for an HTML entity such as "&aacute;" that
    // shows as one character. A null name throws here.
    if(nombre.indexOf("&")!=-1){
      tamanoNombre+=7;
    }
    nombreAux=nombre.substring(0, Utils.min(nombre.length(), tamanoNombre));
    // The marker is added only when the name was longer than the limit, so the result can be three
    // characters longer than the limit, and a name exactly at the limit comes back without "...".
    if(nombre.length()>tamanoNombre){
      nombreAux=new StringBuffer(nombreAux+"...").toString();
    }
    return nombreAux;
  }

  /**
   * Cuts like reduceNombre, including the 7 extra characters of room when the name holds '&', but
   * marks a cut with "--" instead of "...", so a 9-character name with limit 4 ends in "--".
   */
  public static String reduceNombreParaZIP(String nombre,int tamanoNombre){
    String nombreAux="";
    if(nombre.indexOf("&")!=-1){
      tamanoNombre+=7;
    }
    nombreAux=nombre.substring(0, Utils.min(nombre.length(), tamanoNombre));
    if(nombre.length()>tamanoNombre){
      nombreAux=new StringBuffer(nombreAux+"--").toString();
    }
    return nombreAux;
  }

  /**
   * Reduce el nombre del archivo unicamente al tamano dado, a partir del centro del mismo.
   * @param nombre
   * @param limite
   */
  public static String reduceCentroNombre(String nombre,int limite){
    String nombreAux=nombre;
    // A name longer than limite is shortened to limite characters. With limite 10, a 14-character
    // name gives its first 4 characters, then "...", then its last 3. A name shorter than 6
    // characters is returned whole.
    if(nombre.length()>limite){
      nombreAux=nombre.substring(0,Math.max(0,limite-6));
      if(nombreAux.length()+6>nombre.length()){
        nombreAux=nombre;
      }else{
        nombreAux=new StringBuffer(nombreAux + "...").toString();
        nombreAux=new StringBuffer(nombreAux + nombre.substring(nombre.length()-3,nombre.length())).toString();
      }
    }
    return nombreAux;
  }

  /**
   * Reduce el tamano del nombre del documento a visualizar.
   * @param tamanoNombre
   * @return
   */
  public static String reduceNombreArchivo(String nombreArchivo,int tamanoNombre){
    String nombre="";
    String extension="";
    // The extension is everything from the last '.' and is always kept whole; only the part before
    // it is cut to tamanoNombre and marked with "[...]". Example: "informe_final.pdf" with 7 gives
    // "informe[...].pdf", and a name without '.' is cut the same way with no extension.
    if(nombreArchivo.indexOf(".")!=-1){
      extension=nombreArchivo.substring(nombreArchivo.lastIndexOf("."),nombreArchivo.length());
      nombre=nombreArchivo.substring(0, Utils.min(nombreArchivo.lastIndexOf("."), tamanoNombre));
      if(nombreArchivo.lastIndexOf(".")>tamanoNombre){
        nombre=new StringBuffer(nombre + "[...]").toString();
      }
    }else{
      nombre=nombreArchivo.substring(0, Utils.min(nombreArchivo.length(), tamanoNombre));
      if(nombreArchivo.length()>tamanoNombre){
        nombre=new StringBuffer(nombre + "[...]").toString();
      }
    }
    return new StringBuffer(nombre+extension).toString();
  }

  public static String cortarDouble(Double numero){
    String res="";
    // Works on the text of Double.toString, so a null argument throws, and digits are cut, never
    // rounded.
    String doubleStr=numero.toString();
    boolean pasoPunto=false;
    int cantDecimal=0;

    int len=doubleStr.length();

    for(int i=0;i<len;i++){
      char c=doubleStr.charAt(i);
      // Characters up to and including '.' are copied; after it at most two more are taken before
      // the loop stops.
      if(pasoPunto){
        res=new StringBuffer(res).append(c).toString();
        cantDecimal++;
        if(cantDecimal==2){
          break;
        }
      }else{
        res=new StringBuffer(res).append(c).toString();
      }
      if(c=='.'){
        pasoPunto=true;
      }
    }
    if(!pasoPunto){
      res=new StringBuffer(res).append(".").toString();
    }
    // Padding with "000" and keeping the first four characters fixes the width at four. 3.14159
    // gives "3.14" and 12.5 gives "12.5", while 123.45 gives "123.", whose trailing '.' is removed
    // below, leaving "123".
    res=new StringBuffer(res).append("000").toString();
    res=res.substring(0,4);
    if(res.endsWith(".")){
      res=res.substring(0,res.length()-1);
    }
    return res;
  }


  public static String cortarDouble2Dec(Double numero){
    String res="";
    String doubleStr=numero.toString();
    boolean pasoPunto=false;
    int cantDecimal=0;

    int len=doubleStr.length();

    // Copies through the '.' and at most two digits after it without padding, so 3.14159 gives
    // "3.14" and 2.5 stays "2.5"; ".00" is added only when the text had no '.' at all.
    for(int i=0;i<len;i++){
      char c=doubleStr.charAt(i);
      if(pasoPunto){
        res=new StringBuffer(res).append(c).toString();
        cantDecimal++;
        if(cantDecimal==2){
          break;
        }
      }else{
        res=new StringBuffer(res).append(c).toString();
      }
      if(c=='.'){
        pasoPunto=true;
      }
    }
    if(!pasoPunto){
      res=new StringBuffer(res).append(".").toString();
      res=new StringBuffer(res).append("00").toString();
    }
    return res;
  }

  public static String cortarDoubleSinDecimal(Double numero){
    String res="";
    String doubleStr=numero.toString();
    int len=doubleStr.length();

    // Copies characters until the first '.', truncating toward zero: 3.7 gives "3" and -3.7 gives
    // "-3".
    for(int i=0;i<len;i++){
      char c=doubleStr.charAt(i);
      if(c=='.'){
        break;
      }
      res=new StringBuffer(res).append(c).toString();
    }
    return res;
  }

  public static void main(String[] args) {
  }

  public static String completaConBlanco(String texto,int totalCaracteres){
    if(texto==null){
      return null;
    }
    // Appends spaces on the right until the length reaches totalCaracteres, so "ab" with 5 gives
    // "ab   "; longer text, or a total of zero or less, is returned unchanged.
    String stringRetorno=texto;
    int len = texto.length();
    for(int i=len;i<totalCaracteres;i++){
      stringRetorno=new StringBuffer(stringRetorno).append(" ").toString();
    }
    return stringRetorno;
  }



  public static boolean estaObjetoEnVector(Vector vectorDeObjetosString,String objetoString){
    // Linear search where compareTo returns 0 only for equal contents; an empty vector gives
    // false. Each element is cast to String, so another type throws ClassCastException. A null
    // element throws when compareTo is called on it, and a null objetoString throws once any
    // element is compared.
    for(int i=0;i<vectorDeObjetosString.size();i++){
      String recu=(String)vectorDeObjetosString.get(i);
      if(recu.compareTo(objetoString)==0){
        return true;
      }
    }
    return false;
  }


  public static String habilitaNombreConEspacioEnLinux(String texto){
    if(texto==null){
      return null;
    }
    String stringRetorno="";
    // Only spaces are escaped; other characters with shell meaning are copied as they are.
    int len = texto.length();
    char c;
    for (int i = 0; i < len; i++) {
      c = texto.charAt(i);

      if(c==' '){
        // The space is escaped with a backslash for the Linux shell, so "a b" gives "a\ b".
        stringRetorno=new StringBuffer(stringRetorno).append("\\ ").toString();
      }else{
        stringRetorno=new StringBuffer(stringRetorno).append(texto.charAt(i)).toString();
      }
    }
    return stringRetorno;
  }

  /**
   * Objetivo : Metodo que le reemplaza las vocales con tilde los espacios por guion bajo
   * Precondiciones : ninguna
   * Postcondiciones : nombreRenombrado con reemplazo
   */
  public static String renombrandoCaracteres(String nombreRenombrado)
  {
    // Null is returned as null. Each replace changes every occurrence: spaces become '_' first,
    // then the ten accented vowels and ñ/Ñ become plain letters, so "Año Único" gives "Ano_Unico".
    if (nombreRenombrado != null)
    {

      nombreRenombrado = nombreRenombrado.replace(' ', '_');
      nombreRenombrado = nombreRenombrado.replace('\u00E1', 'a');//a acutas
      nombreRenombrado = nombreRenombrado.replace('\u00E9', 'e');//e agudo
      nombreRenombrado = nombreRenombrado.replace('\u00ED', 'i');//i acutas
      nombreRenombrado = nombreRenombrado.replace('\u00F3', 'o');//o acutas
      nombreRenombrado = nombreRenombrado.replace('\u00FA', 'u');//u acutas

      nombreRenombrado = nombreRenombrado.replace('\u00C1', 'A');//A acutas
      nombreRenombrado = nombreRenombrado.replace('\u00C9', 'E');//E acutas
      nombreRenombrado = nombreRenombrado.replace('\u00CD', 'I');//I acutas
      nombreRenombrado = nombreRenombrado.replace('\u00D3', 'O');//O acutas
      nombreRenombrado = nombreRenombrado.replace('\u00DA', 'U');//U acutas

      nombreRenombrado = nombreRenombrado.replace('\u00D1', 'N');//N con tilde
      nombreRenombrado = nombreRenombrado.replace('\u00F1', 'n');//n con tilde

      nombreRenombrado = nombreRenombrado.replace('\u00E1', 'a');
    }
    return nombreRenombrado;
  }

  public static String eliminarSoloAcentos(String texto){
    if(texto==null){
      return null;
    }
    String stringRetorno="";
    int len = texto.length();
    char c;
    for (int i = 0; i < len; i++) {
      c = texto.charAt(i);
      // Maps the same letters as eliminarCaractaresRaros, but keeps spaces and every other
      // character, so "Año 2/3" gives "Ano 2/3".
      if(c=='\u00D1'){
        stringRetorno=new StringBuffer(stringRetorno).append('N').toString();
      }else if(c=='\u00F1'){
        stringRetorno=new StringBuffer(stringRetorno).append('n').toString();
      }else if(c=='\u00C1'){
        stringRetorno=new StringBuffer(stringRetorno).append('A').toString();
      }else if(c=='\u00C9'){
        stringRetorno=new StringBuffer(stringRetorno).append('E').toString();
      }else if(c=='\u00CD'){
        stringRetorno=new StringBuffer(stringRetorno).append('I').toString();
      }else if(c=='\u00D3'){
        stringRetorno=new StringBuffer(stringRetorno).append('O').toString();
      }else if(c=='\u00DA'){
        stringRetorno=new StringBuffer(stringRetorno).append('U').toString();
      }else if(c=='\u00E1'){
        stringRetorno=new StringBuffer(stringRetorno).append('a').toString();
      }else if(c=='\u00E9'){
        stringRetorno=new StringBuffer(stringRetorno).append('e').toString();
      }else if(c=='\u00ED'){
        stringRetorno=new StringBuffer(stringRetorno).append('i').toString();
      }else if(c=='\u00F3'){
        stringRetorno=new StringBuffer(stringRetorno).append('o').toString();
      }else if(c=='\u00FA'){
        stringRetorno=new StringBuffer(stringRetorno).append('u').toString();
      }else{
        stringRetorno=new StringBuffer(stringRetorno).append(texto.charAt(i)).toString();
      }
    }
    return stringRetorno;
  }

  public static String obteniendoNombreSalaJitsi(String nombreRenombrado)
  {
    if (nombreRenombrado != null)
    {

      // Space, ? & : ' " % and # each become '.', then accents and ñ are flattened as in
      // renombrandoCaracteres. Example: "Sala #1?" gives "Sala..1.".
      nombreRenombrado = nombreRenombrado.replace(' ', '.');
      nombreRenombrado = nombreRenombrado.replace('?', '.');
      nombreRenombrado = nombreRenombrado.replace('&', '.');
      nombreRenombrado = nombreRenombrado.replace(':', '.');
      nombreRenombrado = nombreRenombrado.replace('\'', '.');
      nombreRenombrado = nombreRenombrado.replace('\"', '.');
      nombreRenombrado = nombreRenombrado.replace('%', '.');
      nombreRenombrado = nombreRenombrado.replace('#', '.');
      
      
      nombreRenombrado = nombreRenombrado.replace('\u00E1', 'a');//a acutas
      nombreRenombrado = nombreRenombrado.replace('\u00E9', 'e');//e agudo
      nombreRenombrado = nombreRenombrado.replace('\u00ED', 'i');//i acutas
      nombreRenombrado = nombreRenombrado.replace('\u00F3', 'o');//o acutas
      nombreRenombrado = nombreRenombrado.replace('\u00FA', 'u');//u acutas

      nombreRenombrado = nombreRenombrado.replace('\u00C1', 'A');//A acutas
      nombreRenombrado = nombreRenombrado.replace('\u00C9', 'E');//E acutas
      nombreRenombrado = nombreRenombrado.replace('\u00CD', 'I');//I acutas
      nombreRenombrado = nombreRenombrado.replace('\u00D3', 'O');//O acutas
      nombreRenombrado = nombreRenombrado.replace('\u00DA', 'U');//U acutas

      nombreRenombrado = nombreRenombrado.replace('\u00D1', 'N');//N con tilde
      nombreRenombrado = nombreRenombrado.replace('\u00F1', 'n');//n con tilde

      nombreRenombrado = nombreRenombrado.replace('\u00E1', 'a');
    }
    return nombreRenombrado;
  }
  
  public static String obteniendoNombreSalaJitsiIntegradoUNRCMeet(String nombreRenombrado){
    if (nombreRenombrado != null) {
      // '&' is removed before reduceNombre so that method never adds its 7 extra characters and
      // the cut stays at 50.
      nombreRenombrado = nombreRenombrado.replaceAll("&", "");
      nombreRenombrado = reduceNombre(nombreRenombrado,50);
      // Lowercasing comes before the accent step, which therefore lists only lowercase letters;
      // uppercase accented letters reach it in their lowercase form.
      nombreRenombrado = nombreRenombrado.toLowerCase();
      nombreRenombrado = nombreRenombrado.replaceAll(" ", "_");
      // Inside the brackets each character is literal, so this removes - + . ^ : , ( ) ? & % #. It
      // also strips the "..." that reduceNombre adds to names over 50 characters. Example: "Clase:
      // Álgebra & Más" loses '&', leaving two spaces, becomes "clase:_álgebra__más", then drops
      // ':' and ends as "clase_algebra__mas".
      nombreRenombrado = nombreRenombrado.replaceAll("[\\-\\+.\\^:,(,),?,&,%,#]", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\u00E1", "a");//a acutas
      nombreRenombrado = nombreRenombrado.replaceAll("\u00E9", "e");//e agudo
      nombreRenombrado = nombreRenombrado.replaceAll("\u00ED", "i");//i acutas
      nombreRenombrado = nombreRenombrado.replaceAll("\u00F3", "o");//o acutas
      nombreRenombrado = nombreRenombrado.replaceAll("\u00FA", "u");//u acutas
      nombreRenombrado = nombreRenombrado.replaceAll("\u00F1", "n");//n con tilde
      nombreRenombrado = nombreRenombrado.replaceAll("\u00FC", "u");
      nombreRenombrado = nombreRenombrado.replaceAll(":", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\'", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\"", "");
      nombreRenombrado = nombreRenombrado.replaceAll("/", "");
      nombreRenombrado = nombreRenombrado.replaceAll("%", "");
      nombreRenombrado = nombreRenombrado.replaceAll("#", "");
      // '?' and '$' are escaped because alone they are regex operators and would not match the
      // literal character.
      nombreRenombrado = nombreRenombrado.replaceAll("\\?", "");
      // The inverted question and exclamation marks, '!', the degree and not signs, '$' and '@'
      // are deleted outright rather than replaced.
      nombreRenombrado = nombreRenombrado.replaceAll("\u00BF", "");
      nombreRenombrado = nombreRenombrado.replaceAll("!", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\u00A1", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\u00B0", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\\$", "");
      nombreRenombrado = nombreRenombrado.replaceAll("\u00AC", "");
      nombreRenombrado = nombreRenombrado.replaceAll("@", "");
    }
    return nombreRenombrado;
  }
  
  /**
   * Quita los acentos, la enie y la dieresis del nombre de la persona
   * @param nombreRenombrado
   * @return
   */
  public static String obtenerNombrePersona(String nombreRenombrado)
  {
    if (nombreRenombrado != null)
    {

      // Null comes back null. Acute vowels, ñ and ü in both cases become plain ASCII letters and
      // every other character is kept, so "Niño Pingüino" gives "Nino Pinguino".
      nombreRenombrado = nombreRenombrado.replace('\u00E1', 'a');//a acutas
      nombreRenombrado = nombreRenombrado.replace('\u00E9', 'e');//e agudo
      nombreRenombrado = nombreRenombrado.replace('\u00ED', 'i');//i acutas
      nombreRenombrado = nombreRenombrado.replace('\u00F3', 'o');//o acutas
      nombreRenombrado = nombreRenombrado.replace('\u00FA', 'u');//u acutas
      nombreRenombrado = nombreRenombrado.replace('\u00F1', 'n');//n con tilde
      nombreRenombrado = nombreRenombrado.replace('\u00FC', 'u');


      nombreRenombrado = nombreRenombrado.replace('\u00C1', 'A');//A acutas
      nombreRenombrado = nombreRenombrado.replace('\u00C9', 'E');//E acutas
      nombreRenombrado = nombreRenombrado.replace('\u00CD', 'I');//I acutas
      nombreRenombrado = nombreRenombrado.replace('\u00D3', 'O');//O acutas
      nombreRenombrado = nombreRenombrado.replace('\u00DA', 'U');//U acutas
      nombreRenombrado = nombreRenombrado.replace('\u00D1', 'N');//N con tilde
      nombreRenombrado = nombreRenombrado.replace('\u00DC', 'U');


    }
    return nombreRenombrado;
  }
  //------------------------------ strings aleatorios____________________________________
  
  public String cadenaAleatoria(int longitud){
      // El banco de caracteres
      String banco ="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
      // La cadena en donde iremos agregando un carácter aleatorio
      String cadena = "";
      // The bank holds 62 characters, so indices run from 0 to 61 and each position is drawn
      // independently with equal chance; a longitud of 0 or less gives "".
      for (int x = 0; x < longitud; x++) {
          int indiceAleatorio = numeroAleatorioEnRango(0, banco.length() - 1);
          char caracterAleatorio = banco.charAt(indiceAleatorio);
          cadena += caracterAleatorio;
      }
      return cadena;
  }

  public int numeroAleatorioEnRango(int minimo, int maximo){
      // nextInt excludes its upper bound, hence maximo + 1 to make maximo reachable. minimo
      // greater than maximo throws IllegalArgumentException, and so does maximo equal to
      // Integer.MAX_VALUE, because the sum wraps to a negative bound. Each thread draws from its
      // own generator.
      return ThreadLocalRandom.current().nextInt(minimo, maximo + 1);
  }
  //------------------------------ strings aleatorios___________________________________
}
