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
