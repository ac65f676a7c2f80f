/* Funciones que llama el HTML que arman las paginas. */

function doRedirect(pagina) {
	window.location.href = pagina;
}

/* Evita volver con el boton "atras" a una pagina anterior de la sesion. */
function deshabilitaRetroceso() {
	window.history.forward();
}

function MM_openBrWindow(url, nombre, opciones) {
	window.open(url, nombre, opciones);
}

/* Menu del aula como texto o como iconos. */
function menuDispositivo(paginaAjax, tipo) {
	if (tipo == 'Icono')
		$("span[name='opcionMenu']").hide();
	else
		$("span[name='opcionMenu']").show();
}

function cambiarOpcionMenu(tipo, paginaAjax) {
	menuDispositivo(paginaAjax, tipo);
	$('#nav-texto-tab').toggleClass('active', tipo == 'Texto');
	$('#nav-iconos-tab').toggleClass('active', tipo == 'Icono');
	$('#actualizarValorSession').load(paginaAjax + '&tipoMenuElegido=' + tipo);
}

function MM_goToURL(destino, pagina) {
	window[destino].location = pagina;
	document.MM_returnValue = false;
}

/* Pasa el texto de los editores al campo ContenidoTexto del formulario. */
function copiarContenidoTexto(formulario) {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.ContenidoTexto.value = $(formulario).find('textarea').val();
}

/* Noticias, pizarron, FAQ...: guarda la comunicacion del editor. */
function agregandoComunicacion(nombreTitulo, nombreContenido, pagina, formulario) {
	if (!formulario.reportValidity())
		return;
	copiarContenidoTexto(formulario);
	formulario.action = pagina;
	formulario.submit();
}

/* Comunicacion rapida desde el inicio del aula. */
function mostrarModalComunicacionRapida(tipo) {
	$('#TipoComunicacion').val(tipo);
}

function enviarDatosComunicacionRapida(pagina) {
	var formulario = document.getElementById('formDatosComunicacionRapida');
	copiarContenidoTexto(formulario);
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#Ult_' + formulario.TipoComunicacion.value).replaceWith(html);
		$('#datosComunicacionRapida').modal('hide');
	});
	return false;
}
